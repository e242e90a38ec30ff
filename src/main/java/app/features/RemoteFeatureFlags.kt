/*
 * Answers each feature flag by reading a keyed value from RemoteSettings at the moment it is
 * asked, so nothing is cached here and every read goes back to the settings object. Every boolean
 * flag falls back to false and numeric settings fall back to fixed defaults. fetch hands loading
 * off to the same settings object and passes its error result straight to the caller's callback.
 * Property names and remote keys often differ, so the key strings are what ties each flag to the
 * remote configuration.
 */
package app.features

import settings.RemoteSettings

internal open class RemoteFeatureFlags(
    private val remoteFeatureLoader: RemoteSettings
) : IxdaVel {

    override val isGroupFeedSortingEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("isGroupFeedSortingEnabled", false)

    override val isParentalControlEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("isParentalControlEnabled", false)

    override val isPictureInPictureEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("pictureInPicture", false)

    override val isAwesomeAdsOnVideoEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("videoAds", false)

    /**
     * A missing key gives 0; a present value that is not a whole number makes toLong throw
     * NumberFormatException.
     */
    override fun disableImageUploadTimestamp(): Long =
        remoteFeatureLoader.getString("disable-image-uploading-flow-base-timestamp", null)?.toLong()
            ?: 0L

    override val isFragmentCachingEnabled get() = remoteFeatureLoader.getBoolean("fragment-caching", false)

    override val isNewEventsScreenEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("new-events-screen", false)

    override val isElectraVideoPlayerEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("is-electra-video-player-enabled", false)

    override val isCreationToolLinksEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("creationToolDeepLinks", false)

    override val isElectraUsedForLiveStreamOnly: Boolean
        get() = remoteFeatureLoader.getBoolean("is-electra-used-for-live-stream-only", false)

    /**
     * A null error means loading succeeded; awaitFeatureFlags relies on this to resume or fail.
     */
    override fun fetch(callback: (Throwable?) -> Unit) {
        remoteFeatureLoader.fetch { callback(it) }
    }

    override val isGroupOwnerPinUnpinPostsEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("group-owners-pin-and-unpin-posts", false)

    /**
     * Null when the key is absent, since no default URL is given.
     */
    override val robloxPopJamHubDeeplink: String?
        get() = remoteFeatureLoader.getString("Roblox_PopJam_Hub_Url", null)

    /**
     * The amount by which to multiply the online members value for the group online members display
     */
    override fun groupOnlineMembersExperimentMultiplier(): Double =
        remoteFeatureLoader.getDouble("group-online-members-experiment-multiplier", 1.0)

    override val isEventsTabLiveBadgeEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("event-tab-live-badge", false)

    override val isPinnedGroupPostsEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("pinned-feed-items-in-groups", false)

    override val isPelneTroEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("is-text-delight-enabled", false)

    override val isLiveCommentsRefreshAnimationEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("live-comments-refresh-animation-enabled", false)

    /**
     * Zero is returned when the key is missing.
     */
    override fun liveCommentsRefreshRate(): Int =
        remoteFeatureLoader.getInt("live-comments-refresh-rate", 0)

    override val isMinecraftJamsEnabled: Boolean
        get() = remoteFeatureLoader.getBoolean("minecraft-jams-enabled", false)
}
