/*
 * Defines the feed actions sent through the redux Action type; every one except CountClear names
 * the feed item it concerns. The nested sealed groups (load state, playback, count, like, repost,
 * remove) let a handler match a whole group or each single case. Because every subclass is
 * declared here, a when over FeedEvent3 can be exhaustive.
 */
package app.state3

import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.GroupArea
import redux.Action

sealed class FeedEvent3 : Action {

    /**
     * The ad is nullable, so an impression can be sent with no ad attached.
     */
    data class Impression(val feedItemId: String, val feedUserId: String, val area: GroupArea, val ad: FeedItemBase?) : FeedEvent3()
    data class AreaViewed(val feedItemId: String, val feedId: String, val isImage: Boolean, val isVideo: Boolean, val isRichContent: Boolean, val isStory: Boolean, val isAd: Boolean) : FeedEvent3()
    data class Reset(val feedItemId: String, val timestamp: Long) : FeedEvent3()
    data class FeedPostViewed(val feedItemId: String, val feedUserId: String, val isAd: Boolean) : FeedEvent3()
    data class StoryPanelView(val feedItemId: String, val feedUserId: String, val panelNumber: Int, val panelTotal: Int, val panelPosition: String, val navDirection: String, val navSource: String, val isAd: Boolean) : FeedEvent3()

    /**
     * Each load case carries a timestamp.
     */
    sealed class LoadState: FeedEvent3() {
        data class Success(val feedItemId: String, val postingUserId: String, val feedItem: FeedItem, val timestamp: Long) : LoadState()
        data class Error(val feedItemId: String, val error: Throwable, val timestamp: Long) : LoadState()
        data class Start(val feedItemId: String, val timestamp: Long) : LoadState()
    }

    sealed class Playback : FeedEvent3() {
        data class Play(val feedItemId: String, val feedUserId: String, val richContentId: String, val isAd: Boolean) : Playback()
    }

    sealed class Count : FeedEvent3() {
        data class CountAdd(val feedItemId: String, val ownUserId: String, val count: Int) : Count()
        /**
         * CountClear is a single shared object with no fields, so it names no feed item.
         */
        object CountClear : Count()
        data class CountError(val feedItemId: String, val error: Throwable) : Count()
    }

    sealed class Like : FeedEvent3() {
        /**
         * The action carries the Boolean value itself rather than only a signal to flip it.
         */
        data class LikeToggle(val feedItemId: String, val ownUserId: String, val value: Boolean) : Like()
    }

    sealed class Repost : FeedEvent3() {
        /**
         * The rejamId may be null.
         */
        data class RepostToggle(val feedItemId: String, val rejamId: String?, val ownUserId: String, val value: Boolean, val isAd: Boolean) : Repost()
    }

    sealed class Remove: FeedEvent3() {
        data class RemoveSuccess(val feedItemId: String) : Remove()
        data class RemoveError(val feedItemId: String, val error: Throwable) : Remove()
    }
}
