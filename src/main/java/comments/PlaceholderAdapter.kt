/*
 * Shows a run of identical placeholder rows whose count comes from the rendered list; the Int
 * values themselves are never read.
 */
package comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer

internal class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderViewHolder>(),
  ViewStateRenderer<List<Int>> {

  private var items: List<Int> = emptyList()

  /**
   * Every render replaces the list and redraws all rows, since no diff is computed.
   */
  override fun render(viewState: List<Int>) {
    items = viewState
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /**
   * There is a single view type, so viewType is ignored.
   */
  override fun onCreateViewHolder(
    viewGroup: ViewGroup,
    viewType: Int
  ): PlaceholderViewHolder {
    val inflater = LayoutInflater.from(viewGroup.context)
    return PlaceholderViewHolder(inflater, viewGroup)
  }

  override fun onBindViewHolder(
    viewHolder: PlaceholderViewHolder,
    position: Int
  ) {
    // Placeholder rows have nothing to bind
  }

}
