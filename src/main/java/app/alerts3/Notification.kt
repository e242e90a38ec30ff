/*
 * Models the entries of an alerts list: a placeholder key, and an AlertItem key that wraps one
 * alert and turns its type and data payload into what a row needs. AlertItem fixes its category,
 * icons, visibility flags, padding, action and title resource once, at construction. Getters such
 * as link, imageUri, channelMessageData and badgeVisibility are worked out again on every read.
 * getMessage and getHeader need the caller's Resources to format localized text. Several
 * initializers read properties declared above them, so the order of declarations matters.
 */
package app.alerts3

import android.content.res.Resources
import android.view.View
import app.alerts.model.CountValues
import app.alerts.model.FeedItem
import app.alerts.model.PermissionHolder
import app.alerts.model.TextHolder
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2
import app.alerts.model.UserItem
import app.feed.model.EngagementCounted
import app.feed.model.IdentifiedItem
import app.feed.model.ItemMediaSource
import app.feed.model.LevelSource
import app.feed.model.LevelSource.LevelMath
import app.feed.model.MediaUriSource
import app.feed.model.ReactableItem
import app.mvi.TimeFormatter
import app.mvi.getLocalizedName
import app.resources.ColorIds
import app.resources.DrawableResources
import app.resources.StringRes
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.ChannelMessageAlertData
import com.mivolor.pj.mobile.common.shared.models.enums.AlertHandler
import com.mivolor.pj.mobile.common.shared.models.enums.AlertType
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import enums.PlatformIdentity

/**
 * Pairs a Boolean flag with the list of NotificationKey entries it holds.
 */
sealed interface Notification {
    val isEnabled: Boolean

    val content: List<NotificationKey>
    /**
     * Despite its type, the String isEnabled holds a value that names the entry: a fixed string
     * for the placeholder or the wrapped alert's id.
     */
    sealed class NotificationKey {
        abstract val isEnabled: String
        // A single shared object, so every placeholder reports the same fixed string.
        object PlaceholderItem : NotificationKey() {
            override val isEnabled: String = "shimmer-id"


        }
        // Every cast of alert.data below uses as?, so a payload of another type yields null or a
        // default instead of throwing. One payload can match several casts if it implements
        // several holder types.
        data class AlertItem(
            val alert: app.alerts.model.Alert
        ) : NotificationKey(), IdentifiedItem, MediaUriSource, EngagementCounted, ReactableItem , LevelSource, ItemMediaSource {
            override val isEnabled: String = alert.id
            /**
             * Non-null only when the data is a UserItem; getHeader falls back to this user's name.
             */
            override val content: User2? = (alert.data as? UserItem)?.user
            /**
             * Returns the same value as content.
             */
            override fun getContent2(): User2? = content

            override val item: FeedItem? = (alert.data as? TitledFeedItem)?.feedItem
            override val isLikeable: Boolean get() = with(ReactableItem.ReactableItemDefaults) { isLikeEnabled() }
            override val level: Int get() = LevelMath.clampedLevel(this)

            /**
             * Every when below branches on this copy of the alert type.
             */
            private val type = alert.type
            /**
             * Cast again on each read; null unless the data is ChannelMessageAlertData, and then
             * every handler check below takes its else branch.
             */
            val channelMessageData: ChannelMessageAlertData? get() = alert.data as? ChannelMessageAlertData
            val permissions get() = ((alert.data as? PermissionHolder)?.permission)
            /**
             * Used only to supply the localized platform name in the denied message; null when
             * there is no permission.
             */
            val permissionInfo get() = (permissions?.let { PlatformIdentity.fromKwsPermission(it) })
            private val payload = alert.data as? CountValues
            /**
             * The payload's level, or 0 without a CountValues payload; it feeds the title lookup,
             * both level messages and the mention header.
             */
            private val amount: Int = payload?.level ?: 0
            /**
             * Channel messages are Event only for the three QuadaRa handlers; missing data or
             * any other handler gives Unknown.
             */
            val category: NotificationCategory = when (type) {
                // New follower related alerts
                AlertType.UserFollowedYou,
                AlertType.UserMadeYouTopFriend -> NotificationCategory.NewFollower

                // Level related alerts
                AlertType.CloseToNewLevel,
                AlertType.ReachedNewLevel -> NotificationCategory.Level

                // Feed item related alerts
                AlertType.UserLikedYourPost,
                AlertType.UserMentionedYouInPost,
                AlertType.UserLikedYourPostComment,
                AlertType.UserMentionedYouInComment,
                AlertType.UserRepliedToYourPost,
                AlertType.UserRejammedYourPost,
                AlertType.Shake -> NotificationCategory.FeedItem

                // Event-related channel messages based on handler
                AlertType.ChannelMessage -> {
                    when (channelMessageData?.handler) {
                        AlertHandler.QuadaRaInvitation,
                        AlertHandler.QuadaRaReminder,
                        AlertHandler.QuadaRaCongratulations -> NotificationCategory.Event
                        else -> NotificationCategory.Unknown
                    }
                }

                // Everything else is unknown
                else -> NotificationCategory.Unknown
            }

            val imageUri: android.net.Uri? get() = with(ItemMediaSource.ItemMediaSourceDefaults) { resolveUri() }

            val duration: Int get() = countLabelResource

            val subtitle: String get() = with(IdentifiedItem.IdentifiedItemDefaults) { getIdOrEmpty() }

            val link: android.net.Uri? get() = with(MediaUriSource.MediaUriSourceDefaults) { resolveUri() }
            /**
             * Built again on each read, but cta is a val and reads it just once, at construction.
             */
            private val actionMeta get() = with(MediaUriSource.MediaUriSourceDefaults) { createSource() }

            /**
             * Each QuadaRa handler gets its own game icon, while any other handler or missing data
             * gives null; iconVisibility then turns that null into GONE.
             */
            val iconRes: Int? = when (type) {
                AlertType.UserFollowedYou -> DrawableResources.followed
                AlertType.UserMadeYouTopFriend -> DrawableResources.topFriend
                AlertType.CloseToNewLevel -> DrawableResources.levelUp
                AlertType.ReachedNewLevel -> DrawableResources.newLevel
                AlertType.UserLikedYourPost,
                AlertType.UserLikedYourPostComment -> DrawableResources.like
                AlertType.UserMentionedYouInPost,
                AlertType.UserMentionedYouInComment -> DrawableResources.mention
                AlertType.UserRejammedYourPost -> DrawableResources.rejam
                AlertType.UserRepliedToYourPost -> DrawableResources.reply
                AlertType.ChannelMessage -> when (channelMessageData?.handler) {
                    AlertHandler.QuadaRaInvitation -> DrawableResources.gameInvitation
                    AlertHandler.QuadaRaReminder -> DrawableResources.gameReminder
                    AlertHandler.QuadaRaCongratulations -> DrawableResources.gameCongratulations
                    else -> null
                }
                AlertType.PermissionPending -> DrawableResources.permissionPending
                AlertType.PermissionGranted -> DrawableResources.permissionGranted
                AlertType.PermissionDenied -> DrawableResources.permissionDenied
                else -> null
            }

            /**
             * Only the two level types get a secondary icon, and it is the same drawable they use
             * as their primary icon.
             */
            val secondaryIconRes = when (type) {
                AlertType.CloseToNewLevel -> DrawableResources.levelUp
                AlertType.ReachedNewLevel -> DrawableResources.newLevel
                else -> null
            }

            // Badge resource
            val badgeRes: Int? = when (type) {
                // Taken from ColorIds rather than DrawableResources, unlike the icon values above.
                AlertType.PermissionGranted -> ColorIds.permissionGrantedBadge
                else -> null
            }

            /**
             * Must stay below iconRes, because Kotlin runs initializers in declaration order; read
             * any earlier, iconRes would still be null and every icon would be GONE.
             */
            private val iconVisibility = if (iconRes == null) View.GONE else View.VISIBLE

            /**
             * Depends on secondaryIconRes being initialized above it, for the same reason.
             */
            private val secondaryVisibility = if (secondaryIconRes == null) View.GONE else View.VISIBLE

            /**
             * Kept as a getter because spacing is declared further down. A plain val would capture
             * the uninitialized Int 0, which equals View.VISIBLE, so the badge would show for
             * every alert.
             */
            val badgeVisibility get() = spacing

            /**
             * Visible only for the two types that make up the NewFollower category.
             */
            private val followerVisibility = when (type) {
                AlertType.UserFollowedYou,
                AlertType.UserMadeYouTopFriend -> View.VISIBLE
                else -> View.GONE
            }

            /**
             * Visible only for the two level types.
             */
            private val textVisibility = when (type) {
                AlertType.CloseToNewLevel,
                AlertType.ReachedNewLevel -> View.VISIBLE
                else -> View.GONE
            }

            /**
             * The public names map onto the private flags: avatar reads the follower flag, and
             * tertiary reads the level-text flag.
             */
            val avatarVisibility: Int get() = followerVisibility
            val iconVisibilityValue: Int get() = iconVisibility
            val secondaryVisibilityValue get() = secondaryVisibility
            val tertiaryVisibility get() = textVisibility

            /**
             * Shown only for the same three QuadaRa handlers that make the category Event.
             */
            private val spacing = when (type) {
                AlertType.ChannelMessage -> {
                    when (channelMessageData?.handler) {
                        AlertHandler.QuadaRaInvitation,
                        AlertHandler.QuadaRaReminder,
                        AlertHandler.QuadaRaCongratulations -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                else -> View.GONE
            }
            /**
             * Feed-item types get 0 and every other type 4, but Shake is not listed, so it gets 4
             * although its category is FeedItem.
             */
            val padding = when (type) {
                AlertType.UserLikedYourPost,
                AlertType.UserLikedYourPostComment,
                AlertType.UserMentionedYouInPost,
                AlertType.UserMentionedYouInComment,
                AlertType.UserRejammedYourPost,
                AlertType.UserRepliedToYourPost -> 0
                else -> 4
            }

            /**
             * Level alerts and QuadaRa reminders have no action. Other channel messages,
             * including those with no data or handler, keep actionMeta.
             */
            val cta = when (type) {
                AlertType.CloseToNewLevel,
                AlertType.ReachedNewLevel -> null
                AlertType.ChannelMessage -> {
                    if (channelMessageData?.handler != AlertHandler.QuadaRaReminder) {
                        actionMeta
                    } else {
                        null
                    }
                }
                else -> actionMeta
            }

            val titleRes = when (type) {
                AlertType.CloseToNewLevel,
                AlertType.ReachedNewLevel -> {
                    // Uses the level count as an index into the reward id table. A level of 2
                    // picks index 2, while a negative or too-large level gives null through
                    // getOrNull instead of throwing.
                    LevelSource.tables.getRewardIds().getOrNull(amount)
                }
                AlertType.ChannelMessage -> {
                    // Only reminders get a title; other channel messages, including those without
                    // data, get null.
                    if (channelMessageData?.handler == AlertHandler.QuadaRaReminder) {
                        DrawableResources.gameReminderTitle
                    } else {
                        null
                    }
                }
                AlertType.PermissionPending -> {
                    DrawableResources.permissionPendingTitle
                }
                AlertType.PermissionGranted -> {
                    DrawableResources.permissionGrantedTitle
                }
                AlertType.PermissionDenied -> {
                    DrawableResources.permissionDeniedTitle
                }
                else -> {
                    null
                }
            }

            // Only alerts with a positive timestamp show a time label
            val formattedTime: String? = if (alert.timestamp > 0L) TimeFormatter.formatElapsed(alert.timestamp) else null

            /**
             * Picks a string for each type and formats the counts into the level messages. For
             * example, CloseToNewLevel with followers 3 and level 5 formats closeToNewLevel with 3
             * then 5. Unlisted types fall back to the text of a TextHolder payload, or null.
             */
            fun getMessage(resources: Resources): String? {
                // The payload's followers field, or 0; it is used only as the first format
                // argument of the close-to-level message.
                val previousCount = payload?.followers ?: 0
                return when (type) {
                    AlertType.UserFollowedYou -> resources.getString(StringRes.userFollowedYou)
                    AlertType.UserMadeYouTopFriend -> resources.getString(StringRes.userMadeYouTopFriend)
                    AlertType.CloseToNewLevel -> resources.getString(StringRes.closeToNewLevel, previousCount, amount)
                    AlertType.ReachedNewLevel -> resources.getString(StringRes.reachedNewLevel, amount)
                    AlertType.UserLikedYourPost -> resources.getString(StringRes.userLikedYourPost)
                    AlertType.UserLikedYourPostComment -> resources.getString(StringRes.userLikedYourPostComment)
                    AlertType.UserMentionedYouInPost -> resources.getString(StringRes.userMentionedYouInPost)
                    AlertType.UserMentionedYouInComment -> resources.getString(StringRes.userMentionedYouInComment)
                    AlertType.UserRejammedYourPost -> resources.getString(StringRes.userRejammedYourPost)
                    AlertType.UserRepliedToYourPost -> resources.getString(StringRes.userRepliedToYourPost)
                    AlertType.PermissionPending -> {
                        // Only push notifications and the two ID-collection permissions produce
                        // text. Any other permission, or none, gives null without reaching the
                        // TextHolder fallback.
                        when (permissions) {
                            KWSPermissions.sendPushNotification -> {resources.getString(StringRes.permissionPendingPlain)}
                            KWSPermissions.CollectMinecraftID,
                            KWSPermissions.CollectRobloxID -> {resources.getString(StringRes.permissionPendingWithPlatform)}
                            else -> null
                        }
                    }
                    AlertType.PermissionGranted -> {
                        when (permissions) {
                            KWSPermissions.sendPushNotification -> {resources.getString(StringRes.permissionGrantedPlain)}
                            KWSPermissions.CollectMinecraftID,
                            KWSPermissions.CollectRobloxID -> {resources.getString(StringRes.permissionGrantedWithPlatform)}
                            else -> null
                        }
                    }
                    AlertType.PermissionDenied -> {
                        when (permissions) {
                            KWSPermissions.sendPushNotification -> {resources.getString(StringRes.permissionDeniedPlain)}
                            // Among the three permission types, only the denied message for the
                            // ID-collection permissions fills in the localized platform name.
                            KWSPermissions.CollectMinecraftID,
                            KWSPermissions.CollectRobloxID -> {resources.getString(StringRes.permissionDeniedWithPlatform,permissionInfo?.getLocalizedName(resources))}
                            else -> null
                        }
                    }
                    else -> (alert.data as? TextHolder)?.text
                }
            }


            /**
             * Mention alerts format the level count into their header, and the permission types
             * use fixed headers. Every other type shows the user's name, or null when the data
             * carries no user.
             */
            fun getHeader(resources: Resources): String? =
                when(type) {
                    AlertType.UserMentionedYouInPost,
                    AlertType.UserMentionedYouInComment ->  resources.getString(StringRes.mentionedHeader, amount)
                    AlertType.PermissionDenied -> resources.getString(StringRes.permissionDeniedHeader)
                    AlertType.PermissionGranted -> resources.getString(StringRes.permissionGrantedHeader)
                    AlertType.PermissionPending -> resources.getString(StringRes.permissionPendingHeader)
                    else -> content?.name
                }

        }
    }
}
