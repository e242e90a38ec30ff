/*
 * Forwards state and callbacks to the binding's detailView: render passes the state to its bind,
 * and setListener makes the listener the view's interactor.
 */
package app.groupdetail

import androidx.recyclerview.widget.RecyclerView
import app.groups.databinding.GroupDetailBinding
import app.mvi.ViewStateRenderer
import app.viewstate.GroupDetailViewState
import com.evnofen.feature.groups.feed.GroupDetailView

class GroupDetailViewHolder constructor(
  private val binding: GroupDetailBinding,
) : RecyclerView.ViewHolder(
  binding.root
), ViewStateRenderer<GroupDetailViewState> {

  private var listener: HolderListener? = null

  fun setListener(listener: HolderListener?) {
    this.listener = listener
    // Passing null clears the view's interactor as well.
    binding.detailView.interactor = listener
  }

  override fun render(viewState: GroupDetailViewState) {
    binding.detailView.bind(viewState)
  }

  interface HolderListener : GroupDetailView.GroupDetailInteractor
}
