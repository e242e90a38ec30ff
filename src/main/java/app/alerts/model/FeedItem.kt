package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType

/**
 * Items can nest through parent and children. children is non-null, so a leaf has an empty list,
 * not null.
 */
interface FeedItem {
    val base: FeedItemBase?
    val id: String
    val title: String?
    val subtitle: String?
    val description: String?
    val text: String?
    val imageUrl: String?
    val author: User2?
    val tags: List<String>
    val media: List<Media>
    val link: Link?
    val parent: FeedItem?
    val children: List<FeedItem>
    val replyCount: Int
    val commentCount: Int
    val tag: Tag?
    val timestamp: String?
    val label: String?
    val createdAtMillis: Long
    val isSponsored: Boolean
    val isPinned: Boolean
    val pinnedIndex: Int
    val isHidden: Boolean
    val isLiked: Boolean
    val score: Int
    val size: Int
    val priority: Int
    val caption: String?
    val eventId: String?
    val source: String
    val sectionTitle: String?
    val orderIndex: Int
    val orderType: FeedItemOrderType?
}
