/*
 * Models analytics events as a sealed hierarchy in which each event exposes an event name, a
 * key-value data map and an integer order, with name and data overriding members of EventPayload.
 * Concrete events are either singleton objects with fixed payloads or classes that copy their
 * constructor arguments into the map under tracking keys, sometimes renamed, defaulted to none or
 * left out when null. Some groups build data once in the constructor, while others rebuild it in a
 * getter on each read. Order defaults to -1 and is set to positive values only by some area
 * events, the signup funnel and the onboarding steps.
 */
package app.events

import app.alerts.model.GroupArea
import app.state2.ThemeMode
import enums.InputMethod
import enums.PlatformIdentity

/**
 * Root of the hierarchy. order is open so that subclasses such as AreaEvent can override it as a
 * constructor property. Any event that passes no value gets -1; only AreaEvent, PullToRefresh,
 * SignupFunnel and OnboardStep forward an order here.
 */
sealed class AnalyticsEvent(open val order: Int = -1) : EventPayload {
    companion object {

    }

    /**
     * Singleton with no payload: data is an empty map built once, so this event reports only
     * first_time_open with order -1.
     */
    object FirstTimeOpen: AnalyticsEvent() {
        override val data: Map<String, Any> = mapOf()
        override val name: String = "first_time_open"
    }

    /**
     * Subclasses pass only a name, and data defaults to an empty map, so LoginPressed reports
     * login_pressed with no keys. A new keyless named event can be added the same way without
     * overriding data.
     */
    sealed class NamedEvent(
        override val name: String,
        override val data: Map<String, Any> = mapOf()
    ): AnalyticsEvent() {
        /**
         * This event is tracked when the user presses the "Login" button.
         */
        object LoginPressed: NamedEvent(name = "login_pressed")
    }

    /**
     * The payload is fixed at construction. Subclass constructors take plain parameters rather
     * than properties and copy them into the map, so the values can only be read back through
     * data. SessionStarted renames its inputs: operatingSystemVersion goes out as os and
     * startSource as source. These are regular classes, so two events with equal arguments are not
     * equal.
     */
    sealed class SessionEvent(
        override val name: String,
        override val data: Map<String, Any>
    ): AnalyticsEvent() {

        /**
         * Log that a session has started
         */
        class SessionStarted(
            operatingSystemVersion: String,
            deviceDetails: String,
            locationDetails: String,
            startSource: String
        ): SessionEvent(
            name = "start_session",
            data = mapOf(
                "deviceDetails" to deviceDetails,
                "os" to operatingSystemVersion,
                "locationDetails" to locationDetails,
                "source" to startSource
            ))


        /**
         * Log that a session has ended
         */
        class SessionEnded(
            sessionLength: Long,
            isTerminated: Boolean
        ): SessionEvent(
            name = "end_session",
            data = mapOf(
                "sessionLength" to sessionLength,
                "isTerminated" to isTerminated
            ))
    }

    /**
     * Every subclass reports the event name area_viewed and differs only in its data map and
     * order. The secondary constructor turns a GroupArea into a map holding only its area value,
     * while subclasses that need more keys call the primary constructor with a literal map. The
     * overridden order is also handed to AnalyticsEvent, so both copies hold the same value.
     */
    sealed class AreaEvent(
        override val name: String,
        override val data: Map<String, Any>,
        override val order: Int = -1
    ): AnalyticsEvent(order) {
        /**
         * notifies tracking system when the user view a particular area
         */
        constructor(area: GroupArea, order: Int = -1): this(
            name = "area_viewed",
            data = mapOf(
                "area" to area.area
            ),
            order = order
        )

        /**
         * Resolves to the GroupArea constructor, so data is {area: InitialLoadingArea.area} and
         * order stays -1. The same holds for each area object below that passes no number.
         */
        object InitialLoadingViewed: AreaEvent(GroupArea.InitialLoadingArea)

        object InitialScreenViewed: AreaEvent(GroupArea.InitialScreenArea)

        object LoginViewed: AreaEvent(GroupArea.LoginArea)

        /**
         * Avatar, CreateUsername and CreatePassword are the only AreaEvent members with an
         * explicit order (100, 101 and 102); every other area event keeps -1.
         */
        object AvatarViewed: AreaEvent(GroupArea.AvatarArea, 100)

        object CreateUsernameViewed: AreaEvent(GroupArea.CreateUsernameArea, 101)

        object UpdateUsernameViewed: AreaEvent(GroupArea.UpdateUsernameArea)

        object CreatePasswordViewed: AreaEvent(GroupArea.CreatePasswordArea, 102)

        object SettingsViewed: AreaEvent(GroupArea.SettingsArea)

        object ProfileViewed: AreaEvent(GroupArea.ProfileArea)
        object CommunityViewed: AreaEvent(GroupArea.CommunityArea)
        object DiscoverViewed: AreaEvent(GroupArea.DiscoverArea)
        object CreateDrawerViewed: AreaEvent(GroupArea.CreateDrawerArea)
        object JoinGroupViewed: AreaEvent(GroupArea.JoinGroupArea)
        object EventsCalendarViewed: AreaEvent(GroupArea.EventsCalendarArea)
        // Areas with no GroupArea object report their own area name.
        object GroupsViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "groups"))
        object BadgesViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "badges"))
        object FriendsViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "friends"))
        object InboxViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "inbox"))
        object StoreViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "store"))
        object OnboardingViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "onboarding"))
        object SearchViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "search"))
        object ChatViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "chat"))
        object HomeViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "home"))
        object ExploreViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "explore"))
        object EventsViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "events"))
        object NotificationsViewed: AreaEvent(name = "area_viewed", data = mapOf("area" to "notifications"))
        /**
         * As a data class, its equality and hashCode follow the four constructor values even
         * though they are private. Unlike EventDetail, the area value here is the literal
         * event_registration_complete rather than one read from GroupArea. The keys eventID, date,
         * isFeatured and isHero match the event-area classes below.
         */
        data class EventRegistrationComplete(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean
        ): AreaEvent(
                name = "area_viewed",
                data = mapOf(
                    "area" to "event_registration_complete",
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
            )
        /**
         * Same key set as EventRegistrationComplete, with the area value taken from
         * GroupArea.EventDetailArea. PullToRefresh.EventDetail sends an identical map under a
         * different event name.
         */
        data class EventDetail(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean
        ): AreaEvent(
                name = "area_viewed",
                data = mapOf(
                    "area" to GroupArea.EventDetailArea.area,
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
            )

        /**
         * Same four event keys as EventDetail, with the area read from
         * GroupArea.EventDaldeLioRequiredArea.
         */
        data class EventDaldeLioRequired(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean
        ): AreaEvent(
                name = "area_viewed",
                data = mapOf(
                    "area" to GroupArea.EventDaldeLioRequiredArea.area,
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
            )

        /**
         * Same shape again, with the area taken from GroupArea.EventConfirmRegistrationArea. The
         * map is built once, when the instance is created.
         */
        data class EventConfirmRegistration(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean
        ): AreaEvent(
                name = "area_viewed",
                data = mapOf(
                    "area" to GroupArea.EventConfirmRegistrationArea.area,
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
            )

        /**
         * Reports two areas: the fixed DaldeLioEntryArea under area, and the caller's screen under
         * areaCalledFrom. For example, passing GroupArea.SettingsArea adds SettingsArea.area as
         * areaCalledFrom.
         */
        data class DaldeLioEntry(private val areaCalledFrom: GroupArea):
            AreaEvent(
                name = "area_viewed",
                data = mapOf(
                    "area" to GroupArea.DaldeLioEntryArea.area,
                    "areaCalledFrom" to areaCalledFrom.area
                )
            )

        /**
         * Sends eight keys: area, the feed item and feed ids, and five booleans copied unchanged.
         * The booleans are independent inputs, so nothing here stops isImage and isVideo from both
         * being true.
         */
        data class FeedItem(
            private val feedItemId: String,
            private val feedId: String,
            private val isImage: Boolean,
            private val isVideo: Boolean,
            private val isRichContent: Boolean,
            private val isStory: Boolean,
            private val isAd: Boolean
        ): AreaEvent(
            name = "area_viewed",
            data = mapOf(
                "area" to GroupArea.FeedItemArea.area,
                "feedItemID" to feedItemId,
                "feedID" to feedId,
                "isImage" to isImage,
                "isVideo" to isVideo,
                "isRichContent" to isRichContent,
                "isStory" to isStory,
                "isAd" to isAd
            )
        )

        /**
         * Adds groupID next to the GroupMembersArea area value.
         */
        data class GroupMembers(private val groupId: String):
            AreaEvent(
                name = "area_viewed",
                data = mapOf(
                    "area" to GroupArea.GroupMembersArea.area,
                    "groupID" to groupId
                )
            )
    }

    /**
     * Subclasses override name and data with getters instead of passing them to a constructor,
     * which is why ToxicityEvent takes no arguments.
     */
    sealed class ToxicityEvent: AnalyticsEvent() {
        /**
         * data is a getter, so a new map is built on every read, not once at construction.
         */
        data class ToxicityFilter(private val text: String, private val status: Boolean): ToxicityEvent() {
            /**
             * status comes first in the map. The text is sent exactly as given, with no trimming
             * or length limit applied here.
             */
            override val data: Map<String, Any>
                get() = mapOf(
                    "status" to status,
                    "text" to text
                )

            override val name: String
                get() = "toxicity_filter"
        }

        /**
         * Same keys as ToxicityFilter. Only the event name differs.
         */
        data class ToxicCommentEditSent(private val text: String, private val status: Boolean): ToxicityEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "status" to status,
                    "text" to text
                )

            override val name: String
                get() = "edit_comment_sent"
        }
    }

    /**
     * Every subclass reports user_pulled_to_refresh. The primary constructor has no default for
     * order, and both subclasses here go through the secondary constructor, which defaults order
     * to -1 and builds data from area unless a map is given.
     */
    sealed class PullToRefresh(
        override val name: String,
        override val data: Map<String, Any>,
        override val order: Int
    ): AnalyticsEvent(order) {
        /**
         * The default for data refers to the earlier area parameter, which Kotlin allows. When a
         * caller passes data explicitly, area is not read at all, so the map alone decides what is
         * sent.
         */
        constructor(
            area: GroupArea,
            data: Map<String, Any> = mapOf("area" to area.area),
            order: Int = -1
        ): this(
            name = "user_pulled_to_refresh",
            data = data,
            order = order
        )

        /**
         * Passes EventDetailArea as area only to select the secondary constructor. The explicit
         * map repeats that area value and adds eventID, date, isFeatured and isHero, matching
         * AreaEvent.EventDetail.
         */
        data class EventDetail(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean
        ): PullToRefresh(
            area = GroupArea.EventDetailArea,
            data = mapOf(
                "area" to GroupArea.EventDetailArea.area,
                "eventID" to eventId,
                "date" to eventDate,
                "isFeatured" to isFeatured,
                "isHero" to isHero
            )
        )

        /**
         * Uses every default: data is {area: EventsCalendarArea.area} and order is -1.
         */
        object PullToRefreshDefault: PullToRefresh(GroupArea.EventsCalendarArea)
    }

    /**
     * Each feed event overrides name and data itself. Apart from ContextualLike, data is a getter
     * that builds a fresh map on each read.
     */
    sealed class FeedEvent: AnalyticsEvent() {
        /**
         * Event for the feed post being liked within a contextual space.
         * This is whenever the user presses the like button.
         * @param tags the tags for this specific feed post
         * @param postingUserId the posting person.
         * @param feedItemId the specific feed item ID for the particular post
         * @param communityId the specific ID for the community for this specific post
         * @param communityName the specific name for the community for this specific instance
         * @param communityJoinedAt the epoch timestamp at which the user joined this community
         * @param communityCategory the category for the specific community that the user is in
         */
        data class ContextualLike(
            private val tags: String,
            private val postingUserId: String,
            private val feedItemId: String,
            private val communityId: String?,
            private val communityName: String?,
            private val communityJoinedAt: Long?,
            private val communityCategory: String?): FeedEvent() {

            /**
             * Initialised in declaration order, before the init block below runs.
             */
            override val name = "contextual_post_liked"
            /**
             * Declared without an initialiser and assigned exactly once in init. Kotlin requires
             * that assignment before construction ends, so removing it stops the class from
             * compiling.
             */
            override val data: Map<String, Any>
            init {
                // Starts as a mutable map so that the optional key can be added afterwards.
                // Nullable inputs are replaced by none because the map's values are non-null Any.
                // For example, a null communityCategory and empty tags send communityCategory none
                // and tags none, while postingUserId goes out under feedID.
                val dataBase = mutableMapOf<String, Any>(
                    "tags" to tagsOrDefault(),
                    "feedID" to postingUserId,
                    "communityId" to (communityName ?: "none"),
                    "communityGuid" to (communityId ?: "none"),
                    "communityCategory" to (communityCategory ?: "none"),
                    "feedItemID" to feedItemId
                )
                // communityJoinedAt has no none fallback: when it is null, the key is left out
                // entirely.
                if (communityJoinedAt != null) {
                    dataBase["communityJoinedAt"] = communityJoinedAt
                }
                // The mutable map is exposed through the read-only Map type, and the same instance
                // is returned on every read.
                this.data = dataBase
            }

            /**
             * Empty tags become none. A non-empty string, even one made only of spaces, is sent
             * unchanged.
             */
            private fun tagsOrDefault(): String {
                return if (tags.isNotEmpty()) tags else "none"
            }
        }

        /**
         * Data class keyed by feedItemId and imageSrc. Both are sent unchanged under feedItemID
         * and imageSrc.
         */
        data class FeedPostImageDownloaded(
            private val feedItemId: String,
            private val imageSrc: String
        ) : FeedEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "feedItemID" to feedItemId,
                    "imageSrc" to imageSrc
                )
            override val name: String
                get() = "feed_post_image_downloaded"
        }

        /**
         * userId is sent under feedID, the key that ContextualLike, RichContentLaunched and
         * StoryPanelView also use for a user id.
         */
        data class FeedPostViewed(
            private val feedItemId: String,
            private val userId: String,
            private val isAd: Boolean
        ) : FeedEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "feedItemID" to feedItemId,
                    "feedID" to userId,
                    "isAd" to isAd
                )
            override val name: String
                get() = "feed_post_viewed"
        }

        /**
         * Uses postID and userID rather than the feedItemID and feedID keys of the other feed
         * events, and reports the area's area value.
         */
        data class PostImpressionAdHomeFeed(
            private val postId: String,
            private val userId: String,
            private val area: GroupArea
        ): FeedEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "postID" to postId,
                    "userID" to userId,
                    "area" to area.area
                )
            override val name: String
                get() = "post_impression_ad_home_feed"
        }

        /**
         * richContentId goes out as richID, alongside the feed item, the feed user and the isAd
         * flag.
         */
        data class RichContentLaunched(
            private val feedItemId: String,
            private val feedUserId: String,
            private val richContentId: String,
            private val isAd: Boolean
        ): FeedEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "feedItemID" to feedItemId,
                    "feedID" to feedUserId,
                    "richID" to richContentId,
                    "isAd" to isAd
                )
            override val name: String
                get() = "rich_content_launched"
        }

        /**
         * Takes feedItemId and feedUserId but sends them as postID and userID, giving the same
         * three keys as PostImpressionAdHomeFeed. Only the event name tells the two apart.
         */
        data class PostImpressionHome(
            private val feedItemId: String,
            private val feedUserId: String,
            private val area: GroupArea
        ): FeedEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "postID" to feedItemId,
                    "userID" to feedUserId,
                    "area" to area.area
                )
            override val name: String
                get() = "post_impression_home_feed"
        }

        /**
         * Panel fields are passed through as given, and panelNumber is not checked against
         * panelTotal. For example, a third panel of five arrives as panelNumber 3 and panelTotal
         * 5, with no derived ratio.
         */
        data class StoryPanelView(
            private val feedItemId: String,
            private val feedUserId: String,
            private val panelNumber: Int,
            private val panelTotal: Int,
            private val panelPosition: String,
            private val navDirection: String,
            private val navSource: String,
            private val isAd: Boolean
        ): FeedEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "feedItemID" to feedItemId,
                    "feedID" to feedUserId,
                    "panelNumber" to panelNumber,
                    "panelTotal" to panelTotal,
                    "panelPosition" to panelPosition,
                    "navDirection" to navDirection,
                    "navSource" to navSource,
                    "isAd" to isAd
                )
            override val name: String
                get() = "story_panel_view"
        }
    }

    sealed class FeedViewEvent: AnalyticsEvent() {
        /**
         * feedName, pagesViewed and itemsViewed are passed straight through. The event name is
         * feed_thumbnails_viewed, not a name derived from the class.
         */
        data class FeedViewed(
            private val feedName: String,
            private val pagesViewed: Int,
            private val itemsViewed: Int
        ): FeedViewEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "feedName" to feedName,
                    "pagesViewed" to pagesViewed,
                    "itemsViewed" to itemsViewed
                )
            override val name: String
                get() = "feed_thumbnails_viewed"

        }
    }

    /**
     * Deep-link events without arguments are objects with empty maps. Only ViewGroup carries data,
     * with its groupId under groupId.
     */
    sealed class DeeplinkEvent: AnalyticsEvent() {
        object DeeplinkViewPost: DeeplinkEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "deeplink_view_post"
        }

        object DeeplinkViewUser: DeeplinkEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "deeplink_view_user"
        }

        /**
         * Data class, so two ViewGroup events for the same groupId compare equal.
         */
        data class ViewGroup(
            private val groupId: String
        ): DeeplinkEvent() {
            override val data: Map<String, Any>
                get() = mapOf("groupId" to groupId)
            override val name: String
                get() = "deeplink_view_group"

        }

        object DeeplinkIntentFollow: DeeplinkEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "deeplink_intent_follow"
        }

        object DeeplinkIntentCreationTool: DeeplinkEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "deeplink_intent_creation_tool"
        }

        object DeeplinkNotificationPost: DeeplinkEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "deeplink_notification_post"
        }
    }

    /**
     * All five push events are argument-free objects whose data getters return an empty map; they
     * differ only by name.
     */
    sealed class PushNotificationEvent: AnalyticsEvent() {
        object PushToggleOn: PushNotificationEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "push_notifications_toggle_on"

        }

        object PushToggleOff: PushNotificationEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "push_notifications_toggle_off"

        }

        object PushParentEmailSent: PushNotificationEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "push_notifications_parent_email_sent"

        }
        object PushSystemDenied: PushNotificationEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "push_notifications_system_denied"
        }
        object PushParentDenied: PushNotificationEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "push_notifications_parent_denied"

        }
    }

    /**
     * Holds a single payload-free event named parent_email_added.
     */
    sealed class ParentEvent: AnalyticsEvent() {
        object ParentEmailAdded: ParentEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "parent_email_added"

        }
    }

    sealed class CommunityEvent: AnalyticsEvent() {
        object AddCommunityPressed: CommunityEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "add_community_pressed"
        }

        /**
         * A null communityCategory falls back to none. isHybridFeedEnabled is sent under the key
         * isTrendingCommunityEnabled, so the reported key does not match the property name.
         */
        data class GroupPressed(
            private val groupId: String,
            private val communityCategory: String?,
            private val isHybridFeedEnabled: Boolean,
        ): CommunityEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "communityId" to groupId,
                    "communityCategory" to (communityCategory ?: "none"),
                    "isTrendingCommunityEnabled" to isHybridFeedEnabled
                )
            override val name: String
                get() = "community_pressed"
        }

        /**
         * groupId goes out under communityId, the same key GroupPressed uses.
         */
        data class ChatPressed(private val groupId: String): CommunityEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "communityId" to groupId
                )
            override val name: String
                get() = "community_chat_pressed"

        }

        object CreateCommunityPressed: CommunityEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "create_community_pressed"

        }

        object CommunityCreationCompleted: CommunityEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "community_creation_completed"
        }

        /**
         * The value passed as groupName is sent under communityId.
         */
        data class GroupGameLinkPressed(private val groupName: String): CommunityEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "communityId" to groupName
                )
            override val name: String
                get() = "external_community_link_pressed"
        }

        /**
         * The entered name is sent under communityName, with no trimming or validation here.
         */
        data class CommunityNameEntered(private val groupName: String): CommunityEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "communityName" to groupName
                )
            override val name: String
                get() = "community_name_entered"
        }
    }

    /**
     * Both account events are payload-free objects, named password_changed and username_changed.
     */
    sealed class AccountChangeEvent: AnalyticsEvent() {
        object PasswordChanged: AccountChangeEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "password_changed"
        }

        object UsernameChanged: AccountChangeEvent() {
            override val data: Map<String, Any>
                get() = mapOf()
            override val name: String
                get() = "username_changed"
        }
    }

    /**
     * Follow and Unfollow share one shape and differ only in the key for the user id and in the
     * event name.
     */
    sealed class UserEvent: AnalyticsEvent() {
        data class Follow(
            private val friendId: String,
            private val area: GroupArea,
            private val isAd: Boolean
        ): UserEvent() {
            override val data: Map<String, Any>
                get() {
                    // A new mutable map is built on each read and returned through the read-only
                    // Map type.
                    val map = mutableMapOf<String, Any>()
                    map["userFollowed"] = friendId
                    // channel carries the area's area value, which reports the screen the action
                    // came from.
                    map["channel"] = area.area
                    // isAd is only reported for the ad-eligible area
                    map["isAd"] = if (area is GroupArea.AdEligibleArea) isAd else false
                    return map
                }
            override val name: String
                get() = "user_followed"
        }

        data class Unfollow(
            private val friendId: String,
            private val area: GroupArea,
            private val isAd: Boolean
        ): UserEvent() {
            override val data: Map<String, Any>
                get() {
                    val map = mutableMapOf<String, Any>()
                    // userUnfollowed replaces userFollowed; everything else matches Follow.
                    map["userUnfollowed"] = friendId
                    map["channel"] = area.area
                    // isAd is only reported for the ad-eligible area
                    map["isAd"] = if (area is GroupArea.AdEligibleArea) isAd else false
                    return map
                }
            override val name: String
                get() = "user_unfollowed"
        }
    }

    sealed class PelneTroEvent: AnalyticsEvent() {
        /**
         * The optional commentId and eventId appear only when they are non-null, while the other
         * four keys are always present.
         */
        data class Played(
            private val delightId: String,
            private val word: String,
            private val commentId: String?,
            private val feedItemId: String,
            private val eventId: String?,
            private val triggerType: InputMethod
        ): PelneTroEvent() {
            override val data: Map<String, Any>
                get() {
                    // let returns null when eventId is null, so eventPart is either a pair or
                    // null; commentPart works the same way.
                    val eventPart = eventId?.let {
                        "eventID" to it
                    }
                    val commentPart = commentId?.let {
                        "commentID" to it
                    }
                    // listOfNotNull drops the null pairs, and toMap keeps insertion order.
                    // Example: a null commentId and eventId e1 give delightID, word, feedItemID,
                    // eventID and triggerMethod in that order, with no commentID key.
                    // triggerMethod carries the name of triggerType.
                    return listOfNotNull(
                        "delightID" to delightId,
                        "word" to word,
                        commentPart,
                        "feedItemID" to feedItemId,
                        eventPart,
                        "triggerMethod" to triggerType.name
                    ).toMap()
                }
            override val name: String
                get() = "text_delight_played"

        }
    }

    /**
     * Both events map ThemeMode to one of two strings. Because each when is used as an expression,
     * it must cover every ThemeMode value, so a new ThemeMode value has to be mapped in both
     * places before the code compiles.
     */
    sealed class ColorModeEvent: AnalyticsEvent() {
        data class UiColorMode(private val colorMode: ThemeMode) : ColorModeEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "setting" to when (colorMode) {
                        // SYSTEM is reported as dark, the same as DARK, so this value cannot tell
                        // those two settings apart.
                        ThemeMode.SYSTEM, ThemeMode.DARK -> "dark"
                        ThemeMode.LIGHT -> "light"
                    }
                )

            override val name: String
                get() = "ui_colour_mode"
        }

        data class UiColorModeSwitched(private val colorMode: ThemeMode): ColorModeEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "setting" to when (colorMode) {
                        // Same mapping as UiColorMode: SYSTEM and DARK send dark, and LIGHT sends
                        // light.
                        ThemeMode.SYSTEM, ThemeMode.DARK -> "dark"
                        ThemeMode.LIGHT -> "light"
                    }
                )
            override val name: String
                get() = "ui_colour_mode_setting_pressed"
        }
    }

    /**
     * Like SessionEvent, the payload is fixed at construction from plain constructor parameters,
     * and the subclasses are regular classes compared by identity.
     */
    sealed class VideoEvent(
        override val name: String,
        override val data: Map<String, Any>
    ): AnalyticsEvent() {

        /**
         * The four single-id video events share the data shape {feedItemID: feedItemId} and differ
         * only in name.
         */
        class VideoFullscreen(
            feedItemId: String
        ) : VideoEvent(
            name = "video_fullscreen",
            data = mapOf("feedItemID" to feedItemId)
        )

        class VideoPictureInPicture(
            feedItemId: String
        ) : VideoEvent(
            name = "video_entered_picture_in_picture",
            data = mapOf("feedItemID" to feedItemId)
        )

        class VideoReplay(
            feedItemId: String
        ) : VideoEvent(
            name = "video_replay",
            data = mapOf("feedItemID" to feedItemId)
        )

        class VideoPlayed(
            feedItemId: String
        ) : VideoEvent(
            name = "video_played",
            data = mapOf("feedItemID" to feedItemId)
        )

        /**
         * The floats are stored as they arrive: percentage goes out as quartilePercentage,
         * duration as videoDuration and time as watchTime. Nothing here rounds percentage to a
         * quartile, so 0.37f is sent as 0.37.
         */
        class VideoWatched(
            feedId: String,
            feedItemId: String,
            duration: Float,
            time: Float,
            percentage: Float
        ) : VideoEvent(
            name = "video_watched",
            data = mapOf(
                "feedID" to feedId,
                "feedItemID" to feedItemId,
                "quartilePercentage" to percentage,
                "videoDuration" to duration,
                "watchTime" to time
            )
        )
    }

    sealed class StickerEvent: AnalyticsEvent() {
        /**
         * Three string keys are copied unchanged. As a data class, it treats events with equal
         * arguments as equal.
         */
        data class StickerUsed(
            private val feedItemId: String,
            private val stickerId: String,
            private val stickerPackName: String
        ) : StickerEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "feedItemID" to feedItemId,
                    "stickerID" to stickerId,
                    "stickerPackName" to stickerPackName
                )
            override val name: String
                get() = "stickers_used"
        }
    }

    /**
     * Navigation tap events are objects whose getters return a fixed name and an empty map.
     */
    sealed class NavEvent: AnalyticsEvent() {
        object NavCreateTapped: NavEvent() {
            override val name: String
                get() = "nav_create_tapped"

            override val data: Map<String, Any>
                get() = mapOf()

        }

        object NavWriteTapped: NavEvent() {
            override val name: String
                get() = "nav_write_tapped"

            override val data: Map<String, Any>
                get() = mapOf()
        }

        object NavFaceFiltersTapped: NavEvent() {
            override val name: String
                get() = "nav_face_filters_tapped"

            override val data: Map<String, Any>
                get() = mapOf()
        }

        object NavGifsTapped: NavEvent() {
            override val name: String
                get() = "nav_gifs_tapped"

            override val data: Map<String, Any>
                get() = mapOf()
        }

        object NavStickersTapped: NavEvent() {
            override val name: String
                get() = "nav_stickers_tapped"

            override val data: Map<String, Any>
                get() = mapOf()
        }

        object NavUploadImageTapped: NavEvent() {
            override val name: String
                get() = "nav_upload_image_tapped"

            override val data: Map<String, Any>
                get() = mapOf()
        }
    }

    /**
     * Markers for user unlocking community / badge actions
     */
    sealed class BadgeEvent: AnalyticsEvent() {
        /**
         * Regular class, not a data class, so equality is by identity. The group name is sent
         * under communityId and the group category under communityCategory.
         */
        class BadgeHiddenFound(
            private val badgeTitle: String,
            private val groupName: String,
            private val groupCategory: String,
        ): BadgeEvent() {
            override val name: String
                get() = "badge_hidden_found"
            override val data: Map<String, Any>
                get() = mapOf(
                    "badgeTitle" to badgeTitle,
                    "communityId" to groupName,
                    "communityCategory" to groupCategory,
                )
        }
        /**
         * Same keys as BadgeHiddenFound, plus isHidden.
         */
        class BadgeUnlocked(
            private val badgeTitle: String,
            private val groupName: String,
            private val groupCategory: String,
            private val isHidden: Boolean,
         ): BadgeEvent() {
             override val name: String
                 get() = "badge_unlocked"
             override val data: Map<String, Any>
                 get() = mapOf(
                     "badgeTitle" to badgeTitle,
                     "communityId" to groupName,
                     "communityCategory" to groupCategory,
                     "isHidden" to isHidden,
                 )
        }
        /**
         * total is sent as given, next to the same community keys as the other badge events.
         */
        class BadgeTotals(
            private val total: Int,
            private val groupName: String,
            private val groupCategory: String,
         ): BadgeEvent() {
             override val name: String
                 get() = "badge_totals"
             override val data: Map<String, Any>
                 get() = mapOf(
                     "total" to total,
                     "communityId" to groupName,
                     "communityCategory" to groupCategory,
                 )
        }
        /**
         * Sends only the two community keys, with no badge title.
         */
        class BadgeButtonPressed(
            private val groupName: String,
            private val groupCategory: String
        ): BadgeEvent() {
            override val name: String
                get() = "badge_button_pressed"
            override val data: Map<String, Any>
                get() = mapOf(
                    "communityId" to groupName,
                    "communityCategory" to groupCategory
                )
        }
    }

    /**
     * Subclasses are regular classes with getters, so each read of data builds a new map, and two
     * instances with the same arguments are not equal.
     */
    sealed class EventRegistrationEvent: AnalyticsEvent() {
        /**
         * Sends the same four keys as AreaEvent.EventDetail; only the event name differs. The same
         * holds for the registration events below, except DaldeLioAdded.
         */
        class EventRegisterButtonTapped(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean): EventRegistrationEvent() {
            override val name: String
                get() = "event_register_button_tapped"
            override val data: Map<String, Any>
                get() = mapOf(
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
        }

        class EventAboutSeeMoreTapped(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean): EventRegistrationEvent() {
            override val name: String
                get() = "event_about_see_more_tapped"
            override val data: Map<String, Any>
                get() = mapOf(
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
        }

        class EventJumpInButtonTapped(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean): EventRegistrationEvent() {
            override val name: String
                get() = "event_jump_in_button_tapped"
            override val data: Map<String, Any>
                get() = mapOf(
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
        }

        class EventPlayGameButtonTapped(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean): EventRegistrationEvent() {
            override val name: String
                get() = "event_play_game_button_tapped"
            override val data: Map<String, Any>
                get() = mapOf(
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
        }

        class EventRegistered(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean): EventRegistrationEvent() {
            override val name: String
                get() = "event_registered"
            override val data: Map<String, Any>
                get() = mapOf(
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
        }

        class EventRegistrationAddNowTapped(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean): EventRegistrationEvent() {
            override val name: String
                get() = "event_registration_addnow_tapped"
            override val data: Map<String, Any>
                get() = mapOf(
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
        }

        class EventSendCommentAfterRegistrationOk(
            private val eventId: String,
            private val eventDate: String,
            private val isFeatured: Boolean,
            private val isHero: Boolean): EventRegistrationEvent() {
            override val name: String
                get() = "event_send_comment_after_registration_ok"
            override val data: Map<String, Any>
                get() = mapOf(
                    "eventID" to eventId,
                    "date" to eventDate,
                    "isFeatured" to isFeatured,
                    "isHero" to isHero
                )
        }

        /**
         * Reports the name of type under type and the area value under area. Its event name is
         * game_username_added.
         */
        class DaldeLioAdded(
            private val area: GroupArea,
            private val type: PlatformIdentity
        ): EventRegistrationEvent() {
            override val name: String
                get() = "game_username_added"
            override val data: Map<String, Any>
                get() = mapOf(
                    "type" to type.name,
                    "area" to area.area
                )
        }
    }

    sealed class EventAlertEvent: AnalyticsEvent() {
        /**
         * typeName is the string actually sent. Renaming a constant leaves the reported data
         * unchanged, but editing a typeName changes it.
         */
        enum class EventAlertType(val typeName: String) {
            Congratulations("congratulations"),
            Reminder("reminder"),
            Invitation("invitation"),
            PermissionPending("permission_pending"),
            PermissionGranted("permission_granted"),
            PermissionDenied("permission_denied")
        }
        /**
         * eventID is added only when eventId is non-null, so a null id gives a map holding
         * alert_type alone.
         */
        class EventAlertTapped(
            private val eventAlertType: EventAlertType,
            private val eventId: String?
        ): EventAlertEvent() {
            override val name: String
                get() = "event_alert_tapped"
            override val data: Map<String, Any>
                get() {
                    // mutableMapOf infers MutableMap<String, String> from the first pair, so only
                    // String values can be added. Returning it as Map<String, Any> compiles
                    // because Map is covariant in its value type.
                    val baseData = mutableMapOf(
                        "alert_type" to eventAlertType.typeName
                    )
                    eventId?.let { baseData["eventID"] = it }
                    // toMap copies the entries into a new read-only map, so the mutable builder
                    // itself is not returned.
                    return baseData.toMap()
                }
        }

        /**
         * numEventsViewed is a plain constructor parameter. The map is built once at construction,
         * unlike the getter-based events around it.
         */
        class EventThumbnailsViewed(
            numEventsViewed: Int
        ): EventAlertEvent() {
            override val name: String
                get() = "event_thumbnails_viewed"
            override val data: Map<String, Any> = mapOf(
                "numEventsViewed" to numEventsViewed
            )
        }

        object PastEventsPressed: EventAlertEvent() {
            override val name: String
                get() = "past_events_pressed"
            override val data: Map<String, Any>
                get() = mapOf()
        }

        object EventAlertShown: EventAlertEvent() {
            override val name: String
                get() = "event_alert_shown"
            override val data: Map<String, Any>
                get() = mapOf()
        }

        /**
         * The four booleans are independent inputs, each sent under its own name, and the area's
         * area value goes out under screenName. The map is fixed at construction.
         */
        class JamEventTapped(
            eventId: String,
            eventDate: String,
            isFeatured: Boolean,
            isHero: Boolean,
            tappedFeatured: Boolean,
            tappedHero: Boolean,
            area: GroupArea
        ): EventAlertEvent() {
            override val name: String
                get() = "jam_event_tapped"

            override val data: Map<String, Any> = mapOf(
                "eventID" to eventId,
                "date" to eventDate,
                "isFeatured" to isFeatured,
                "isHero" to isHero,
                "tappedFeatured" to tappedFeatured,
                "tappedHero" to tappedHero,
                "screenName" to area.area
            )

        }
    }

    /**
     * data defaults to empty, so both trade events send only their name.
     */
    sealed class TradeEvent(
        override val name: String,
        override val data: Map<String, Any> = mapOf()
    ): AnalyticsEvent() {
        object TradeStarted: TradeEvent(name = "trade_started")

        object TradeExpired: TradeEvent(name = "trade_expired")
    }

    sealed class HashtagEvent: AnalyticsEvent() {
        /**
         * The tag is sent under the key area, not under a key named tag.
         */
        data class Pressed(private val tag: String): HashtagEvent() {
            override val data: Map<String, Any>
                get() = mapOf(
                    "area" to tag
                )
            override val name: String
                get() = "hashtag_pressed"
        }
    }

    /**
     * order has no default in this constructor, so each subclass states it: -1 for the two
     * initial-load events, LoginFailed and LoginSucceeded, and 201 for AccountAutoCreated and
     * SignupSuccess.
     */
    sealed class SignupFunnel(
        override val name: String,
        override val data: Map<String, Any>,
        override val order: Int
    ): AnalyticsEvent(order) {
        object InitialUserLoadFailed: SignupFunnel(
            name = "initial_user_load_failed",
            data = mapOf(),
            order = -1
        )

        object InitialUserLoadBanned: SignupFunnel(
            name = "initial_user_load_banned",
            data = mapOf(),
            order = -1
        )

        /**
         * The reason is reported by its raw string, so CREDENTIALS sends no_match. funnelId is
         * copied unchanged.
         */
        class LoginFailed(
            funnelId: String,
            reason: LoginFailureReason,
        ): SignupFunnel(
            name = "login_failed",
            data = mapOf("funnelId" to funnelId, "reason" to reason.raw),
            order = -1
        ) {
            /// The following dictates why a user failed to log in
            enum class LoginFailureReason(val raw: String) {
                TIMEOUT("timeout"),
                /**
                 * This raw value differs from the constant name, so match reports against raw, not
                 * the enum name.
                 */
                CREDENTIALS("no_match"),
                BANNED("banned")
            }
        }

        class LoginSucceeded(funnelId: String): SignupFunnel(
            name = "login_succeeded",
            data = mapOf("funnelId" to funnelId),
            order = -1
        )

        /**
         * Shares order 201 with SignupSuccess.
         */
        class AccountAutoCreated(funnelId: String): SignupFunnel(
            name = "account_auto_created",
            data = mapOf("funnelId" to funnelId),
            order = 201
        )

        class SignupSuccess(funnelId: String): SignupFunnel(
            name = "signup_success",
            data = mapOf("funnelId" to funnelId),
            order = 201
        )
    }

    /**
     * funnelId is private in this class. Each subclass declares its own public funnelId, and its
     * data getter reads that one. data is not provided here, so every subclass must override it.
     */
    sealed class OnboardStep(
        private val funnelId: String,
        override val name: String,
        override val order: Int
    ): AnalyticsEvent(order) {

        /**
         * Order 300 starts the onboarding range, which rises to 307 for Complete.
         */
        data class OnboardStarted(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_started",
            order = 300
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                )
        }

        /**
         * The only onboarding step with order -1 and without a stepNumber key. The inner name key
         * is what separates it from the other onboard_step events.
         */
        data class ProfileSetupStep(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_step",
            order = -1
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                    "name" to "profile_setup_onboarding",
                )
        }

        /**
         * JoinGroupsStep and AddGroupsStep both report stepNumber 1. They differ by the inner name
         * key and by order, 301 versus 302.
         */
        data class JoinGroupsStep(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_step",
            order = 301
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                    "stepNumber" to 1,
                    "name" to "join_groups_onboarding",
                )
        }

        data class AddGroupsStep(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_step",
            order = 302
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                    "stepNumber" to 1,
                    "name" to "add_group_onboarding",
                )
        }

        /**
         * Order 303 is shared with JoinGroupNext and JoinGroupSkipped.
         */
        data class AgeGateStep(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_step",
            order = 303
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                    "stepNumber" to 2,
                    "name" to "age_gate_onboarding",
                )
        }

        /**
         * A group has been selected.
         */
        data class GroupSelected(val funnelId: String, private val groupId: String): OnboardStep(
            funnelId = funnelId,
            name = "group_selected",
            order = 304
        ) {
            /**
             * groupId is sent under communityId, alongside funnelId.
             */
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                    "communityId" to groupId
                )
        }

        /**
         * Across the step events, stepNumber runs 1, 1, 2, 3, 4 while order keeps rising, so
         * stepNumber cannot be derived from order.
         */
        data class SeeGroupStep(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_step",
            order = 305
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                    "stepNumber" to 3,
                    "name" to "see_group_onboarding",
                )
        }

        data class ShowGroupBadgesAlertStep(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_step",
            order = 306
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,
                    "stepNumber" to 4,
                    "name" to "view_badges_onboarding",
                )
        }

        /**
         * Ends the onboarding range at order 307, with only funnelId in the map.
         */
        data class Complete(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "onboard_complete",
            order = 307
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,

                )
        }

        /**
         * JoinGroupNext and JoinGroupSkipped have their own event names, carry only funnelId and
         * use order 303, the same as AgeGateStep.
         */
        data class JoinGroupNext(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "join_group_next",
            order = 303
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,

                    )
        }

        data class JoinGroupSkipped(val funnelId: String): OnboardStep(
            funnelId = funnelId,
            name = "join_group_skipped",
            order = 303
        ) {
            override val data: Map<String, Any>
                get() = mapOf(
                    "funnelId" to funnelId,

                    )
        }
    }
}
