// The playlist screen names the models by the package vf: Kotlin-only aliases of the models here.
@file:Suppress("unused")

package vf

typealias Element = model.Element
typealias SavedItem = model.SavedItem
