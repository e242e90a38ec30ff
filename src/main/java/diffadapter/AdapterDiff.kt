/*
 * Turns an old-to-new list change into RecyclerView range notifications, reading each helper's map
 * keys as start positions and values as item counts.
 */
package diffadapter

import androidx.recyclerview.widget.RecyclerView

fun <VH : RecyclerView.ViewHolder, T : Comparable<T>> RecyclerView.Adapter<VH>.applyDiff(old: List<T>, new: List<T>) {
    val insertedIndices = InsertedIndices(old, new).compute()
    val changedIndices = ChangedIndices(old, new).compute()
    val removedIndices = RemovedIndices(old, new).compute()

    // Removals go from the highest start down, so each later, lower start still points at the same
    // items.
    removedIndices.entries.sortedByDescending { it.key }.forEach { notifyItemRangeRemoved(it.key, it.value) }
    insertedIndices.forEach { notifyItemRangeInserted(it.key, it.value) }
    changedIndices.forEach { notifyItemRangeChanged(it.key, it.value) }
}
