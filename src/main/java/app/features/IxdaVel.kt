package app.features

/**
 * RemoteFeatureFlags reads each value on every access, so a value can change after fetch
 * completes.
 */
interface IxdaVel {
    val isGroupFeedSortingEnabled: Boolean
    val isParentalControlEnabled: Boolean
    val isPictureInPictureEnabled: Boolean
    val isAwesomeAdsOnVideoEnabled: Boolean
    val isFragmentCachingEnabled: Boolean
    val isNewEventsScreenEnabled: Boolean
    val isElectraVideoPlayerEnabled: Boolean
    val isEventsTabLiveBadgeEnabled: Boolean
    val isElectraUsedForLiveStreamOnly: Boolean

    /**
     * Creation Tool Deep Links feature flag
     */
    val isCreationToolLinksEnabled: Boolean

    /**
     * Pin & unpin posts by Group Owners feature flag
     */
    val isGroupOwnerPinUnpinPostsEnabled: Boolean

    /**
     * PopJam Hub deeplink url feature flag
     */
    val robloxPopJamHubDeeplink: String?

    fun fetch(callback: (Throwable?) -> Unit)

    /**
     * @return Disables image uploading functionality.
     * The value returned is the base timestamp of when the functionality was disabled.
     */
    fun disableImageUploadTimestamp(): Long

    /***
     * @return the multiplier to apply to groupOnlineMembers value
     */
    fun groupOnlineMembersExperimentMultiplier(): Double

    /**
     * Pinned feed items in groups feature flag
     */
    val isPinnedGroupPostsEnabled: Boolean

    /**
     * Text Delight enabled/disabled
     */
    val isPelneTroEnabled: Boolean

    val isLiveCommentsRefreshAnimationEnabled: Boolean

    /**
     * RemoteFeatureFlags returns 0 when the key is absent, so zero can mean unset.
     */
    fun liveCommentsRefreshRate(): Int

    /** Minecraft Jams enabled/disabled */
    val isMinecraftJamsEnabled: Boolean
    }
