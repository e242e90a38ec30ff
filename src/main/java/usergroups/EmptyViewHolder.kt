/*
 * Holds a row view inflated from the empty-item layout; it carries no data and has nothing to
 * bind.
 */
package usergroups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.FriendsListStyles

class EmptyViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        FriendsListStyles.EMPTY_ITEM,
        viewGroup,
        false
    )
)
