package model

/** A note the user wrote. */
data class Note(@JvmField var title: String = "", @JvmField var text: String = "")
