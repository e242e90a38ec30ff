/*
 * Shows a list of GroupList.Item rows, one PostViewHolder each. render hands each new list to
 * updateItems, which diffs it against the current list with PostDiffCallback and dispatches the
 * resulting insert, remove, move and change events. The adapter keeps the click listener and gives
 * it to holders only while they are attached to the window.
 */
package app.posts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import app.viewstate.GroupList

class PostListAdapter : RecyclerView.Adapter<PostViewHolder>(), ViewStateRenderer<List<GroupList.Item>> {

  private var items: List<GroupList.Item> = listOf()
  private var listener: PostViewHolder.ClickListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return PostViewHolder(layoutInflater, parent)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
    // getOrNull turns a position outside the current list into a no-op bind.
    val viewState = items.getOrNull(position) ?: return
    holder.bind(viewState)
  }

  override fun onViewAttachedToWindow(holder: PostViewHolder) {
    super.onViewAttachedToWindow(holder)
    holder.setListener(listener)
  }

  override fun onViewDetachedFromWindow(holder: PostViewHolder) {
    super.onViewDetachedFromWindow(holder)
    // Clearing on detach means a scrolled-off holder cannot call the listener; a listener passed
    // to setListener reaches each holder at its next attach.
    holder.setListener(null)
  }

  private fun updateItems(value: List<GroupList.Item>) {
    // Example: old [id 1, id 2] and new [id 2, id 1 with a new name] give a move plus a change for
    // id 1.
    val diff = DiffUtil.calculateDiff(PostDiffCallback(items, value))
    diff.dispatchUpdatesTo(this)
    this.items = value
  }

  fun setListener(listener: PostViewHolder.ClickListener?) {
    this.listener = listener
  }

  class PostDiffCallback constructor(
    private val oldItems: List<GroupList.Item>,
    private val newItems: List<GroupList.Item>,
  ) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
      return oldItems.size
    }

    override fun getNewListSize(): Int {
      return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      // Rows count as the same item when the group id matches; areContentsTheSame then compares
      // whole items with equals.
      return oldItems[oldItemPosition].id == newItems[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
  }

  override fun render(viewState: List<GroupList.Item>) {
    updateItems(viewState)
  }
}
