package com.mivolor.pj.mobile.common.shared.mocks

import app.features.IxdaVel

/**
 * Fixed answers for tests. Most flags are on, so feature-gated paths run by default.
 */
class MockIxdaVel : IxdaVel {

    /**
     * Calls back at once with a null error, so anything waiting on fetch goes on as if the fetch
     * succeeded.
     */
    override fun fetch(callback: (t: Throwable?) -> Unit) {
        callback(null)
    }

    override fun isAwesomeAdsOnVideoEnabled(): Boolean = true

    override fun isCreationToolLinksEnabled(): Boolean = true

    override fun isElectraVideoPlayerEnabled(): Boolean = true

    override fun isElectraUsedForLiveStreamOnly(): Boolean = true

    override fun isParentalControlEnabled(): Boolean = true

    override fun disableImageUploadTimestamp(): Long = 123L

    /**
     * Without override this is not a IxdaVel member, so only code holding a
     * MockIxdaVel can call it.
     */
    fun isSingularSDKEnabled(): Boolean = false

    override fun isEventsTabLiveBadgeEnabled(): Boolean = true

    override fun isNewEventsScreenEnabled(): Boolean = true

    override fun isPictureInPictureEnabled(): Boolean = true

    override val robloxPopJamHubDeeplink: String
        get() = "robloxmobile://placeID=8785723516"

    override fun isGroupFeedSortingEnabled(): Boolean = true

    override fun isPinnedGroupPostsEnabled(): Boolean = true

    override fun isGroupOwnerPinUnpinPostsEnabled(): Boolean = true

    fun isGroupOnlineMemberCountEnabled(): Boolean = true

    override fun groupOnlineMembersExperimentMultiplier(): Double = 0.0

    override fun isPelneTroEnabled(): Boolean = true

    override fun isMinecraftJamsEnabled(): Boolean = true

    override fun isLiveCommentsRefreshAnimationEnabled(): Boolean = true

    override fun liveCommentsRefreshRate(): Int = 5

    override fun isFragmentCachingEnabled(): Boolean = true
}
