/*
 * Lists the kinds of feed item content, including event image and video.
 */
package community.feed

@Suppress("EnumEntryName")
enum class FeedItemType {
    IMAGE,
    RICH_CONTENT,
    STORY,
    CHAT,
    VIDEO,
    EVENT_IMAGE,
    EVENT_VIDEO,
}
