/*
 * Shows one row per entry of the rendered list; only the number of entries is used, never their
 * values. Every row binds the feedItemType given at construction, and render replaces the list and
 * redraws all rows through notifyDataSetChanged.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import community.feed.FeedItemType

class FeedItemTypeAdapter(private val feedItemType: FeedItemType?) : RecyclerView.Adapter<ImageItemViewHolder>(), ViewStateRenderer<List<Int>> {


    private var itemTypes: List<Int> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ImageItemViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return ImageItemViewHolder(inflater, viewGroup)
    }

    override fun render(viewState: List<Int>) {
        itemTypes = viewState
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ImageItemViewHolder, position: Int) {
        viewHolder.bindFeedType(feedItemType)
    }

    override fun getItemCount(): Int {
        return itemTypes.size
    }
}
