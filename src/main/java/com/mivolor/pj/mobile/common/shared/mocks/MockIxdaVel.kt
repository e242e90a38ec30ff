/*
 * IxdaVel implementation with fixed answers, so code under test sees a predictable feature setup.
 * Every overridden Boolean flag is true, the numeric and string members return constants, and
 * fetch reports success at once.
 */
package com.mivolor.pj.mobile.common.shared.mocks

import app.features.IxdaVel

class MockIxdaVel : IxdaVel {

    /**
     * Calls the callback synchronously with a null Throwable, meaning no error, before fetch
     * returns.
     */
    override fun fetch(callback: (t: Throwable?) -> Unit) {
        callback(null)
    }

    override val isAwesomeAdsOnVideoEnabled: Boolean = true

    override val isCreationToolLinksEnabled: Boolean = true

    override val isElectraVideoPlayerEnabled: Boolean = true

    override val isElectraUsedForLiveStreamOnly: Boolean = true

    override val isParentalControlEnabled: Boolean = true

    override fun disableImageUploadTimestamp(): Long = 123L

    /**
     * Without override this is not a IxdaVel member, so only code holding a
     * MockIxdaVel can call it.
     */
    fun isSingularSDKEnabled(): Boolean = false

    override val isEventsTabLiveBadgeEnabled: Boolean = true

    override val isNewEventsScreenEnabled: Boolean = true

    override val isPictureInPictureEnabled: Boolean = true

    /**
     * Written as a getter, but it returns the same fixed string on every call.
     */
    override val robloxPopJamHubDeeplink: String
        get() = "robloxmobile://placeID=8785723516"

    override val isGroupFeedSortingEnabled: Boolean = true

    override val isPinnedGroupPostsEnabled: Boolean = true

    override val isGroupOwnerPinUnpinPostsEnabled: Boolean = true

    /**
     * Like isSingularSDKEnabled, this has no override keyword, so callers typed as IxdaVel cannot
     * reach it.
     */
    fun isGroupOnlineMemberCountEnabled(): Boolean = true

    /**
     * A multiplier of 0.0 turns any value scaled by it into zero.
     */
    override fun groupOnlineMembersExperimentMultiplier(): Double = 0.0

    override val isPelneTroEnabled: Boolean = true

    override val isMinecraftJamsEnabled: Boolean = true

    override val isLiveCommentsRefreshAnimationEnabled: Boolean = true

    /**
     * Always returns 5, whatever state the mock is in.
     */
    override fun liveCommentsRefreshRate(): Int = 5

    override val isFragmentCachingEnabled: Boolean = true
}
