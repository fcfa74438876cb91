/*
 * Shows items in a RecyclerView, one ViewBinding row each, with every row sharing one view type;
 * how rows are inflated, bound and tapped comes in as functions from ItemAdapterBuilder. setItems
 * replaces the list, then onBindViewHolder binds each position and attaches that item's click and
 * long-click listeners.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A RecyclerView adapter over binding rows: each item is bound to a row, a tap calls onClick on it. */
class ItemAdapter<T : Any> internal constructor(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding,
    private val onClick: ViewBinding.(T) -> Unit,
    private val onLongClick: (T) -> Unit,
    private val bind: ViewBinding.(T) -> Unit,
    private val viewType: Int,
    private val keySelector: ((T) -> Any?)?,
) : RecyclerView.Adapter<ItemAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<T> = emptyList()

    /**
     * Copies the list, so later edits to the caller's list stay out of the adapter until the next
     * setItems.
     */
    fun setItems(items: List<T>) {
        val old = this.items
        this.items = ArrayList(items)
        val key = keySelector
        if (key == null) {
            notifyDataSetChanged()
            return
        }
        /**
         * Without keySelector every row redraws; with it, rows match by key and redraw only when
         * equals differs: old [A, B], new [B, C] removes A and inserts C while B keeps its row.
         */
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = this@ItemAdapter.items.size
            override fun areItemsTheSame(o: Int, n: Int) = key(old[o]) == key(this@ItemAdapter.items[n])
            override fun areContentsTheSame(o: Int, n: Int) = old[o] == this@ItemAdapter.items[n]
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.bind(item)
        holder.itemView.setOnClickListener { holder.binding.onClick(item) }
        holder.itemView.setOnLongClickListener { onLongClick(item); true }
    }
}
