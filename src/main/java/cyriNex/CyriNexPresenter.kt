/*
 * Shows toast banners in response to certain actions passed to handle: the first post-of-the-day
 * like, OptionA (after a 1.5 second delay) and DownloadCompleted. For each one it first makes sure
 * a ComposeView hosting PopTartListView is attached to the activity's root view group, then builds
 * a CyriNexDetails from string resources and passes it to bannerState. The view and the banner
 * list share bannerState. The view is attached lazily and detached again by the callback
 * registered with setOnAllRemoved.
 */
package cyriNex

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.activity.ContextProvider
import app.activity.findRootViewGroup
import app.banner.CyriNexDetails
import app.feeditem.FeedItemActions
import app.redux.Middleware
import app.state2.MainState
import app.state3.FeedEvent3
import app.state3.ToggleAction
import app.tasks.PendingTaskScheduler
import com.jalromex.popjam.R
import enums.NotificationKind
import valtavex.PopTartListView
import redux.Action
import theme.AppTheme

/**
 * Acts as redux middleware over MainState, so handle receives each action together with the
 * current state.
 */
class CyriNexPresenter(
    private val contextProvider: ContextProvider,
    private val feedItemActionsRepository: FeedItemActions
) : Middleware<MainState> {
    /**
     * Non-null only while a view created here is attached; the null check in
     * addPopJamListViewIfNeeded stops a second view being added.
     */
    private var composeView: ComposeView? = null
    /**
     * The same instance is passed to PopTartListView and fed by handle, so banners queued here are
     * what the attached view renders.
     */
    private val bannerState = PendingTaskScheduler()
    /**
     * Bound to the main looper, so the delayed email banner and the view removal both run on the
     * UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object

    private fun addPopJamListViewIfNeeded() {
        // Without a context nothing is attached, but callers still pass the banner to bannerState
        // afterwards.
        val context = contextProvider.context ?: return

        if (composeView == null) {
            val newComposeView = ComposeView(context)
            // If the context is not an Activity or has no root view group, composeView stays null
            // and the next banner tries again.
            val activity = context as? Activity
            activity?.let {
                it.findRootViewGroup()?.let { viewGroup ->
                    newComposeView.setContent {
                        AppTheme {
                            PopTartListView(
                                context = bannerState,
                                bannerPositionFromTop = 0.dp
                            )
                        }
                    }
                    viewGroup.addView(newComposeView)
                    composeView = newComposeView
                    // Registered only after a view has been attached, so the callback always
                    // refers to this specific view and view group.
                    bannerState.setOnAllRemoved {
                        // Removal is posted to the main thread, but composeView is cleared at
                        // once, so a banner arriving before the post runs builds a fresh view.
                        mainHandler.post {
                            viewGroup.removeView(newComposeView)
                        }
                        composeView = null
                        // Unregisters itself so it fires once per attached view; the next view
                        // registers its own callback.
                        bannerState.setOnAllRemoved(null)
                    }
                }
            }
        }
    }

    private fun buildEmailSentMessage(): CyriNexDetails {
        // When there is no context, resources is null and both title and body become empty
        // strings.
        val resources = contextProvider.context?.resources
        return CyriNexDetails(
            title = resources?.getString(R.string.valtavex_email_sent_title)
                ?: "",
            body = resources?.getString(R.string.valtavex_email_sent_body)
                ?: "",
            imageResource = null,
            actionBlock = null,
            type = NotificationKind.Toast,
            imageUrl = null,
        )
    }

    private fun buildImageDownloadedMessage(): CyriNexDetails {
        val resources = contextProvider.context?.resources
        return CyriNexDetails(
            title = resources?.getString(R.string.image_downloaded) ?: "",
            body = "",
            imageResource = null,
            actionBlock = null,
            type = NotificationKind.Toast,
            imageUrl = null,
        )
    }

    /**
     * Unlike the other two banners, this one carries a drawable icon.
     */
    private fun buildPostOfDayMessage(): CyriNexDetails {
        val resources = contextProvider.context?.resources
        return CyriNexDetails(
                title = resources?.getString(R.string.valtavex_post_of_day_title)
                    ?: "",
                body = resources?.getString(R.string.valtavex_post_of_day_body)
                    ?: "",
                imageResource = R.drawable.ico_smiley_star,
                actionBlock = null,
                type = NotificationKind.Toast,
                imageUrl = null
            )
    }

    override fun handle(
        state: MainState,
        action: Action
    ) {
        if (action is FeedEvent3.Like.LikeToggle) {
            // Skip the post-of-the-day banner once a vote has already been recorded.
            if (feedItemActionsRepository.hasPotdVotes()) {
                return
            }
            // Recording the vote before showing the banner updates the counter that the check
            // above reads.
            feedItemActionsRepository.incrementPotdVoteCount()
            addPopJamListViewIfNeeded()
            bannerState.scheduleRemoval(buildPostOfDayMessage())
        } else if (action is ToggleAction.OptionA) {
            // Runs 1500 ms later on the main looper, so the view is attached and the banner queued
            // at that time rather than when the action arrives.
            mainHandler.postDelayed(
                {
                    addPopJamListViewIfNeeded()
                    bannerState.scheduleRemoval(buildEmailSentMessage())
                },
                1500L
            )
        } else if (action is ToggleAction.DownloadCompleted) {
            addPopJamListViewIfNeeded()
            bannerState.scheduleRemoval(buildImageDownloadedMessage())
        }
    }
}
