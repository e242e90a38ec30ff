/*
 * Holds string resource ids as Kotlin const vals: first the group list texts, then the titles of
 * the feed ad footer buttons.
 */
package fl

import com.jalromex.popjam.R

/**
 * Resource ids of the group lists: headers, member counts, search and skip labels.
 */
object ResourceIds2 {
    const val group_members_count = R.string.group_members_count
    const val group_owner_label = R.string.group_owner_label
    const val groups_header_count = R.string.groups_header_count
    const val groups_header_initial = R.string.groups_header_initial
    const val groups_header_official = R.string.groups_header_official
    const val groups_header_title = R.string.groups_header_title
    const val groups_header_title_with_count = R.string.groups_header_title_with_count
    const val groups_header_trending = R.string.groups_header_trending
    const val group_search_no_results = R.string.group_search_no_results
    /**
     * The skip labels drop the groups_ prefix and use camel case, so searching for
     * groups_skip_label finds them only by their values.
     */
    const val skipLabelWithGroups = R.string.groups_skip_label_with_groups
    const val skipLabelWithoutGroups = R.string.groups_skip_label_without_groups

    // Feed ad footer button titles.
    const val findOutMoreTitle = R.string.ad_find_out_more
    /**
     * Like the skip labels, these names differ from their resources, which carry an ad_ prefix.
     */
    const val richContentTitle = R.string.ad_rich_content
    const val appInstallTitle = R.string.ad_app_install
}
