package fl

import com.jalromex.popjam.R

/**
 * Spacing of the trending groups row.
 */
object DimenRes {
    const val itemSpacing = R.dimen.trending_item_spacing
    const val listPaddingTop = R.dimen.trending_list_padding_top
    const val listPaddingBottom = R.dimen.trending_list_padding_bottom
}
