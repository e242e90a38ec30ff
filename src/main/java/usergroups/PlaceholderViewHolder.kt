/*
 * Holds a row view inflated from the placeholder layout, used by IntegerListAdapter; it has no
 * fields and binds nothing.
 */
package usergroups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.FriendsListStyles

class PlaceholderViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(
        FriendsListStyles.PLACEHOLDER_ITEM,
        viewGroup,
        false
    )
)
