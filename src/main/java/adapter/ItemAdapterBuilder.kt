/*
 * Collects, per item class, the functions an ItemAdapter needs and builds the adapter from them.
 * Call binding(...) to set the row inflater, callbacks and view type, optionally set keySelector,
 * then build(); build throws an IllegalStateException if binding was never called.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/** Builds [ItemAdapter]s: one config per item class, with its row binding and callbacks. */
class ItemAdapterBuilder {

    inner class ItemAdapterConfig<T : Any>(val type: KClass<T>) {
        /** The key that tells two rows apart when the items are replaced. */
        var keySelector: ((T) -> Any?)? = null
        private var inflate: ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? = null
        private var onClick: ViewBinding.(T) -> Unit = {}
        private var onLongClick: (T) -> Unit = {}
        private var bind: ViewBinding.(T) -> Unit = {}
        private var viewType = 0

        @Suppress("UNCHECKED_CAST")
        fun <VB : ViewBinding> binding(
            inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
            onClick: VB.(T) -> Unit,
            onLongClick: (T) -> Unit,
            bind: VB.(T) -> Unit,
            viewType: Int,
        ): ItemAdapterConfig<T> {
            this.inflate = inflate
            // The casts drop the binding's own type; they hold because every binding handed to
            // these functions is created by the same inflate function.
            this.onClick = onClick as ViewBinding.(T) -> Unit
            this.onLongClick = onLongClick
            this.bind = bind as ViewBinding.(T) -> Unit
            this.viewType = viewType
            return this
        }

        fun build(): ItemAdapter<T> =
            ItemAdapter(checkNotNull(inflate) { "binding(...) first" }, onClick, onLongClick, bind, viewType, keySelector)
    }
}
