/*
 * Each call of adapterBuilder returns a new ItemAdapterBuilder; nothing is cached between calls.
 */
package di

import adapter.ItemAdapterBuilder

/** Hands out the shared builders. */
object KoinHolder {
    @JvmStatic
    fun adapterBuilder(): ItemAdapterBuilder = ItemAdapterBuilder()
}
