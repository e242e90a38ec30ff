/*
 * Read-only title, engagement counts, label, colour and optional update time for a feed item.
 */
package app.feed4

interface FeedItemStats {
	val title: String
	val subtitle: String
	val likeCount: Int
	val commentCount: Int
	val shareCount: Int
	val viewCount: Int
	val label: String
	val color: Int
	val updatedAt: Long?
}
