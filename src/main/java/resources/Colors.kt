/*
 * Collects R.color ids as const vals, top_friends_count included; some names share one colour
 * resource, so editing that resource changes every name bound to it.
 */
package resources

import com.jalromex.popjam.R

/**
 * Resource ids of the feed item types, banners and level stages (colours, one span count).
 */
object Colors {
    const val feedTypeDefault = R.color.feed_type_default
    const val feedTypeHighlight = R.color.feed_type_highlight
    const val feedTypeEvent = R.color.feed_type_event
    const val feedTypeVideo = R.color.feed_type_video
    const val feedTintDefault = R.color.feed_tint_default
    const val feedTintHighlight = R.color.feed_tint_highlight
    const val placeholder = R.color.feed_placeholder
    const val stickerPackPlaceholder = R.color.sticker_pack_placeholder
    const val gridItem = R.color.group_item_button_text
    /**
     * Eleven numbered stage colours, stage0 to stage10, then stageTop as a twelfth, separate
     * resource.
     */
    const val stage0 = R.color.level_stage_0
    const val stage1 = R.color.level_stage_1
    const val stage2 = R.color.level_stage_2
    const val stage3 = R.color.level_stage_3
    const val stage4 = R.color.level_stage_4
    const val stage5 = R.color.level_stage_5
    const val stage6 = R.color.level_stage_6
    const val stage7 = R.color.level_stage_7
    const val stage8 = R.color.level_stage_8
    const val stage9 = R.color.level_stage_9
    const val stage10 = R.color.level_stage_10
    const val stageTop = R.color.level_stage_top
    /**
     * These three highlights are reused below: hashtag reads primary_highlight, mention reads
     * cancel_highlight and url reads secondary_highlight, so changing one of these resources
     * recolours both names bound to it.
     */
    const val primaryHighlight = R.color.primary_highlight
    const val cancelHighlight = R.color.cancel_highlight
    const val secondaryHighlight = R.color.secondary_highlight
    /**
     * The rejam user, tag and group colours are their own resources, apart from the highlights.
     */
    const val userColor = R.color.rejam_user_highlight
    const val tagColor = R.color.rejam_tag_highlight
    const val groupColor = R.color.rejam_group_highlight
    const val top_friends_count = R.color.top_friends_count
    // The story item's description: hashtags, mentions and links in the feed items' highlight colours.
    const val hashtag = R.color.primary_highlight
    const val mention = R.color.cancel_highlight
    const val url = R.color.secondary_highlight
}
