/*
 * Binds one GroupList.Item to a title TextView: text from name, selected from active, enabled from
 * ungrouped, and a click that reports the item's id.
 */
package app.posts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.viewstate.GroupList
import resources.FriendsListStyles
import resources.ResourceIds

class PostViewHolder constructor(
  inflater: LayoutInflater,
  viewGroup: ViewGroup,
) : RecyclerView.ViewHolder(
  inflater.inflate(
    FriendsListStyles.postItem,
    viewGroup,
    false
  )
) {

  /**
   * The TextView is looked up once, on first use, then reused across rebinds.
   */
  private val titleLazy: Lazy<TextView> = lazy { itemView.findViewById(ResourceIds.postTitle) }
  private val titleView: TextView
    get() = titleLazy.value

  private var listener: ClickListener? = null

  fun bind(viewState: GroupList.Item) {
    titleView.text = viewState.name
    titleView.setOnClickListener {
      // The listener is read at click time, so one set or cleared after bind still applies.
      listener?.onTextClicked(viewState.id)
    }
    titleView.isSelected = viewState.active
    titleView.isEnabled = viewState.ungrouped
  }

  fun setListener(listener: ClickListener?) {
    this.listener = listener
  }

  interface ClickListener {
    fun onTextClicked(text: String)
  }
}
