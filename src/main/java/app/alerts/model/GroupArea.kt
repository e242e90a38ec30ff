/*
 * A closed set of named areas of the app, each a singleton object carrying a fixed string in area.
 * Code that needs an area picks one of the objects and reads its string, so the strings, not the
 * object names, are what leave this class.
 */
package app.alerts.model

/**
 * Being sealed, only subclasses in this package and module can extend it; each one here is an
 * object, so a when over GroupArea can list them all without an else branch, and each new object
 * must then be handled there.
 */
sealed class GroupArea(val area: String){
    object InitialScreenArea: GroupArea(area = "initial_screen")
    object InitialLoadingArea: GroupArea(area = "initial_loading")
    object CommunityArea: GroupArea(area = "community")
    object DiscoverArea: GroupArea(area = "discover")
    object FeedTabArea: GroupArea(area = "feed tab")
    object AlertsArea: GroupArea(area = "alerts")
    object ProfileArea: GroupArea(area = "profile")
    object CreateDrawerArea: GroupArea(area = "create_drawer")
    object SettingsArea: GroupArea(area = "settings")
    object FeedItemArea: GroupArea(area = "feed_item")
    object HashtagArea: GroupArea(area = "hashtag")
    object DaldeLioEntryArea: GroupArea(area = "game_username_entry_screen")
    object UpdateUsernameArea: GroupArea(area = "update_username")
    object CreateUsernameArea: GroupArea(area = "create_username")
    object CreatePasswordArea: GroupArea(area = "create_password")
    object LoginArea: GroupArea(area = "login")
    object NoneArea: GroupArea(area = "none")
    object DeeplinkIntentArea: GroupArea(area = "deeplink_intent")
    object AvatarArea: GroupArea(area = "avatar")
    object JoinGroupArea: GroupArea(area = "join_group")
    object GroupMembersArea: GroupArea(area = "group_members")
    object FollowersArea: GroupArea(area = "followers")

    /**
     * The event screens and their popups; each popup's area string ends in _popup.
     */
    object EventsCalendarArea: GroupArea(area = "events_calendar")
    object EventDetailArea: GroupArea(area = "event_detail")
    object EventConfirmRegistrationArea: GroupArea(area = "event_confirm_registration_popup")
    object EventRegistrationHoldupArea: GroupArea(area = "event_registration_holdup_popup")
    object EventDaldeLioRequiredArea: GroupArea(area = "event_game_username_required_popup")
    object AdEligibleArea: GroupArea(area = "ad_eligible")
}
