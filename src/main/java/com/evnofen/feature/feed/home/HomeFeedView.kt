/*
 * Home feed screen that combines a groups toolbar, a feed with a daily-challenge adapter at index
 * 0, and an onboarding overlay. Callers set the interactor properties, then push states through
 * the render methods, each of which passes its state to one child. While an onboarding step is
 * shown, a chain of one-shot timers refreshes the overlay about every 100 ms until resetOnboarding
 * stops it. Timer fields are changed only inside runnables posted through UiThreadPoster.
 */
package com.evnofen.feature.feed.home

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.challenge.ChallengeAdapter
import mvi.UiThreadPoster
import app.mvi.inflateLayout
import app.platform.ScreenUtils
import app.viewstate.DailyChallengeViewState
import app.viewstate.GroupItemList
import app.viewstate.GroupViewState
import com.google.android.material.appbar.AppBarLayout
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.groups.header.GroupsToolbar
import com.evnofen.feature.feed.home.onboarding.HomeFeedOnboardingView
import community.feed.FeedState
import feed.callback.FeedPinListener
import java.util.Timer
import java.util.TimerTask
import homefeed.ChallengeLayouts
import homefeed.ChallengeViewIds

class HomeFeedView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {

    var interactor: Interactor? = null
        set(value) {
            field = value
            // Setting the interactor also forwards it to the challenge adapter as its listener.
            dailyChallengeAdapter.setListener(value)
        }

    var groupsToolbarInteractor: GroupsToolbar.Interactor? = null
        set(value) {
            field = value
            // Assigning this reads groupsHeader, so the toolbar is inflated on first use.
            groupsHeader.interactor = value
        }

    /**
     * These feed interactors are copied into the feed view once, when feedView is first accessed;
     * later assignments do not reach it, so set them before any feed call.
     */
    var dataInteractor: FeedPinListener? = null

    var externalContentInteractor: FeedView.ExternalContentInteractor? = null

    var likeInteractor: FeedView.LikeInteractor? = null

    var detailInteractor: FeedView.DetailInteractor? = null

    var eventingInteractor: FeedView.EventingInteractor? = null

    var adActionsInteractor: FeedView.AdActionsInteractor? = null

    private val statusBarHeightHelper: ScreenUtils = ScreenUtils()

    private val dailyChallengeAdapter: ChallengeAdapter by lazy { ChallengeAdapter() }

    private val onboardingView: HomeFeedOnboardingView by lazy {
        // The view found here gets its layout inflated, then receives the status bar height as a
        // float.
        val stub: HomeFeedOnboardingView = findViewById(ChallengeViewIds.onboardingView)
        stub.inflateLayout(ChallengeLayouts.onboarding)
        stub.apply {
            statusBarHeight = statusBarHeightHelper.statusBarHeight(context).toFloat()
        }
    }

    private val groupsHeader: GroupsToolbar by lazy {
        val view: GroupsToolbar = findViewById(ChallengeViewIds.groupsToolbar)
        view.inflateLayout(ChallengeLayouts.groupsToolbar)
        view
    }

    private val appBar: AppBarLayout by lazy { findViewById(ChallengeViewIds.appBar) }
    private val feedView: FeedView by lazy {
        val view: FeedView = findViewById(ChallengeViewIds.feedView)
        view.inflateLayout(ChallengeLayouts.feed)
        view.apply {
            dataInteractor = this@HomeFeedView.dataInteractor
            externalContentInteractor = this@HomeFeedView.externalContentInteractor
            likeInteractor = this@HomeFeedView.likeInteractor
            detailInteractor = this@HomeFeedView.detailInteractor
            eventingInteractor = this@HomeFeedView.eventingInteractor
            adActionsInteractor = this@HomeFeedView.adActionsInteractor

            addAdapter(dailyChallengeAdapter, 0)
        }
    }

    private var refreshTimer: Timer? = null

    init {
        // Unlike the community views, this layout is inflated on every construction, not only in
        // edit mode.
        this.inflateLayout(ChallengeLayouts.homeFeed)
    }

    fun showOnboardingStep(step: Int?) {
        onboardingView.onStepChanged(step, this)
        // Starts or restarts the refresh chain so the overlay keeps tracking the step.
        postRefresh()
    }

    fun resetOnboarding() {
        onboardingView.hide()
        // Hiding happens at once, while stopping the timer is queued on the UI thread.
        postCancelRefresh()
    }

    /**
     * Scroll the feed to the top.
     */
    fun scrollFeedToTop() {
        appBar.setExpanded(true)
        feedView.scrollToTop()
    }

    fun isFeedAtTop() = feedView.isAtTop

    fun renderGroupsHeader(viewState: GroupItemList) {
        groupsHeader.bindCommunities(viewState)
    }

    fun renderDailyChallenge(challengeViewState: DailyChallengeViewState) {
        dailyChallengeAdapter.setViewState(challengeViewState)
    }

    fun renderGroupsState(viewState: GroupViewState) {
        groupsHeader.bindHeaderState(viewState)
    }

    fun renderFeed(viewState: FeedState) {
        feedView.render(viewState)
    }

    interface Interactor : ChallengeAdapter.OnChallengeClickListener

    private fun postCancelRefresh() {
        // Posted rather than called directly, so the timer field is only changed from posted work.
        UiThreadPoster.post { cancelRefresh(this) }
    }

    private fun postRefresh() {
        UiThreadPoster.post { scheduleRefresh(this) }
    }

    private fun refreshOnboarding() {
        onboardingView.refresh(this)
    }

    /**
     * Re-arms the refresh timer and refreshes the onboarding view on the UI thread.
     */
    class RefreshTimerTask(private val view: HomeFeedView) : TimerTask() {

        override fun run() {
            // Runs on the timer's background thread, so both steps are posted: first re-arming the
            // next tick, then the overlay refresh.
            view.postRefresh()
            UiThreadPoster.post(OnboardingRefreshRunnable(view))
        }
    }

    private class OnboardingRefreshRunnable(private val view: HomeFeedView) : Runnable {

        override fun run() {
            view.refreshOnboarding()
        }
    }

    companion object {

        /**
         * Cancel ends the timer's thread and purge clears cancelled tasks; nulling the field marks
         * that nothing is pending.
         */
        private fun cancelRefresh(view: HomeFeedView) {
            view.refreshTimer?.apply {
                cancel()
                purge()
                view.refreshTimer = null
            }
        }

        private fun scheduleRefresh(view: HomeFeedView) {
            // Any earlier timer is cancelled first, so at most one tick is pending.
            view.refreshTimer?.also {
                cancelRefresh(view)
            }

            // Each timer runs one task after 100 ms; since that task schedules the next timer, the
            // overlay refreshes about ten times a second while onboarding is shown.
            Timer().also { newTimer ->
                view.refreshTimer = newTimer
            }.schedule(RefreshTimerTask(view), 100)
        }
    }
}

// The onboarding overlay's periodic refresh re-captures its pulse image from the parent.
private fun HomeFeedOnboardingView.refresh(parent: android.view.View) = updatePulseBitmap(parent)
