/*
 * Holds one inflated placeholder row, not attached to the parent at inflation, and binds no data.
 */
package comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evnofen.feature.feeditem.R

internal class PlaceholderViewHolder constructor(
  inflater: LayoutInflater,
  viewGroup: ViewGroup
) :
  RecyclerView.ViewHolder(
    inflater.inflate(
        R.layout.za_layout_row_comment_placeholder,
      viewGroup,
      false
    )
  )
