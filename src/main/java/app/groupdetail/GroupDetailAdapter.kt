/*
 * Shows a group detail view state as a single RecyclerView row. render stores the latest
 * GroupDetailViewState and forces a full rebind, and each bind passes the stored listener and
 * state to the one GroupDetailViewHolder.
 */
package app.groupdetail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.groups.databinding.GroupDetailBinding
import app.mvi.ViewStateRenderer
import app.viewstate.GroupDetailViewState

class GroupDetailAdapter : RecyclerView.Adapter<GroupDetailViewHolder>(), ViewStateRenderer<GroupDetailViewState> {

  private var viewState: GroupDetailViewState? = null
  private var listener: AdapterListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupDetailViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = GroupDetailBinding.inflate(layoutInflater, parent, false)
    return GroupDetailViewHolder(binding)
  }

  override fun getItemCount(): Int {
    // Always one row, even before render has supplied a state; until then, binding leaves that row
    // untouched.
    return 1
  }

  override fun onBindViewHolder(
    holder: GroupDetailViewHolder,
    position: Int
  ) {
    val viewState = viewState ?: return
    // The listener is pushed on every bind, so a listener set later reaches the holder only at the
    // next render.
    holder.setListener(listener)
    holder.render(viewState)
  }

  @SuppressLint("NotifyDataSetChanged")
  private fun updateViewState(viewState: GroupDetailViewState) {
    this.viewState = viewState
    notifyDataSetChanged()
  }

  fun setListener(listener: AdapterListener?) {
    this.listener = listener
  }

  override fun render(viewState: GroupDetailViewState) {
    updateViewState(viewState)
  }

  interface AdapterListener : GroupDetailViewHolder.HolderListener
}
