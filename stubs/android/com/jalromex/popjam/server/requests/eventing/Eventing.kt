/*
 * Stand-in for the app's analytics events (Eventing): the first commit lacks the class and the
 * service it reported to. Each event is kept in memory, in order, and logged; nothing is sent.
 * Only the events that compiled callers report are here.
 */
package com.jalromex.popjam.server.requests.eventing

import android.content.Context
import android.util.Log
import app.alerts.query.FeedSelectors

object Eventing {
    data class Event(val name: String, val params: List<Any?>)

    private val recorded = mutableListOf<Event>()

    /** Every event recorded so far, oldest first. */
    val events: List<Event> get() = synchronized(recorded) { recorded.toList() }

    /** When the session started (ms since the epoch); 0 until start() runs. */
    var sessionStartTime: Long = 0L
        private set

    private var offlineStartTime: Long = 0L

    private fun record(name: String, vararg params: Any?) {
        synchronized(recorded) { recorded += Event(name, params.toList()) }
        Log.d("Eventing", "$name ${params.toList()}")
    }

    /** BaseApplication hands over the application context and the feed selectors at start; nothing is sent, so neither is kept. */
    fun initialise(context: Context, feedSelectors: FeedSelectors) {}

    fun start() {
        sessionStartTime = System.currentTimeMillis()
        record("sessionStarted")
    }

    /** Where the events' session id comes from (TrackingIdentity); EventingStarter hands it over after start(). */
    var sessionAndFunnelSieve: app.session2.IdentityProvider? = null
        private set

    fun replaceSessionAndFunnelSieve(provider: app.session2.IdentityProvider) {
        sessionAndFunnelSieve = provider
    }

    fun setOfflineStartTime() {
        if (offlineStartTime == 0L) offlineStartTime = System.currentTimeMillis()
        record("connectionLost")
    }

    /** Reports how long the app was offline, when it was. */
    fun connectionRegained() {
        val offlineMillis = if (offlineStartTime == 0L) 0L else System.currentTimeMillis() - offlineStartTime
        offlineStartTime = 0L
        record("connectionRegained", offlineMillis)
    }

    fun processActivityOnResumeEvent() = record("activityResumed")

    /** The older screens report their own resume and pause, named by class. */
    fun processActivityOnResumeEvent(activity: android.app.Activity) = record("activityResumed", activity.javaClass.simpleName)

    fun processActivityOnPauseEvent(activity: android.app.Activity) = record("activityPaused", activity.javaClass.simpleName)

    fun areaViewed(area: String) = record("areaViewed", area)

    fun levelDetailsViewed() = record("levelDetailsViewed")

    fun levelDetailClicked(levelIndex: Int) = record("levelDetailClicked", levelIndex)

    fun stickerStoreViewed(companyName: String, packName: String) = record("stickerStoreViewed", companyName, packName)

    fun stickerAdded(path: String, id: String, isGif: Boolean) = record("stickerAdded", path, id, isGif)

    fun stickerPackDownloaded(packName: String) = record("stickerPackDownloaded", packName)

    fun colourWheelClick() = record("colourWheelClick")

    fun paintBrushButtonClick() = record("paintBrushButtonClick")

    fun opacitySliderClick() = record("opacitySliderClick")

    fun colourCreate() = record("colourCreate")

    fun cameraClicked() = record("cameraClicked")

    fun drawingCreated(drawTime: Long, stickerCount: Int, freeDrawCount: Int, textCount: Int, gifCount: Int, photoCount: Int) =
        record("drawingCreated", drawTime, stickerCount, freeDrawCount, textCount, gifCount, photoCount)

    fun filterImpression(packId: String, packName: String?, name: String, category: String?, price: Long,
                         style: String?, faceFound: Boolean, frontCamera: Boolean) =
        record("filterImpression", packId, packName, name, category, price, style, faceFound, frontCamera)

    fun photoTaken(packId: String, packName: String?, name: String, category: String?, price: Long,
                   style: String?, frontCamera: Boolean, faceFound: Boolean) =
        record("photoTaken", packId, packName, name, category, price, style, frontCamera, faceFound)

    fun filterPreviewClick(source: String, packId: String?, trackingId: String?, name: String, category: String,
                           trackingName: String?, frontCamera: Boolean, faceFound: Boolean, initialImpression: Boolean) =
        record("filterPreviewClick", source, packId, trackingId, name, category, trackingName, frontCamera, faceFound, initialImpression)

    fun feedViewed(userId: String) = record("feedViewed", userId)

    fun richContentLaunched(feedItemId: String?, postingUserId: String?, richContentId: String?) =
        record("richContentLaunched", feedItemId, postingUserId, richContentId)

    fun richContentClosed(feedItemId: String?, postingUserId: String?, richContentId: String?, reason: String) =
        record("richContentClosed", feedItemId, postingUserId, richContentId, reason)

    fun richContentShared(feedItemId: String?, postingUserId: String?, richContentId: String?) =
        record("richContentShared", feedItemId, postingUserId, richContentId)

    fun followedTag(tagId: String, tagName: String) = record("followedTag", tagId, tagName)

    fun unfollowedTag(tagId: String, tagName: String) = record("unfollowedTag", tagId, tagName)

    /** A user followed or unfollowed from a follow button; the taxonomy says where. */
    fun userFollowed(userId: String, taxonomy: Any?) = record("userFollowed", userId, taxonomy?.toString())

    fun userUnfollowed(userId: String, taxonomy: Any?) = record("userUnfollowed", userId, taxonomy?.toString())
}
