/*
 * Stores an event snapshot as a data class implementing Poll, holding references to its feed item,
 * user, community and two media link lists.
 */
package app.copy

import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.MediaItem
import app.alerts.model.Poll
import app.alerts.model.User2

/**
 * Each related object is kept both as a non-null id string and as an optional resolved object, so
 * feedItem or community can be null while feedItemId or communityId is set; the generated equals
 * also compares the nested objects and lists.
 */
data class CopiedJamEvent(
            override val id: String,
            override val feedItemId: String,
            override val feedItem: FeedItem?,
            override val userId: String,
            override val user: User2,
            override val isRegistered: Boolean?,
            override val title: String?,
            override val gameType: String?,
            override val gameName: String?,
            override val eventTimestamp: Long,
            override val endTimestamp: Long?,
            override val communityId: String,
            override val community: Group?,
            override val description: String?,
            override val instructions: String?,
            override val descriptionLinks: List<MediaItem>,
            override val instructionsLinks: List<MediaItem>,
            override val isLive: Boolean,
            override val isStreaming: Boolean,
            override val streamUrl: String?,
            override val watchOnly: Boolean
        ) : Poll
