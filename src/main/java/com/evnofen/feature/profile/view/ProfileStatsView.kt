/*
 * Shows a profile's follow and find-out-more buttons and four counters (followers, following, DC
 * wins, DC runners-up), and passes taps to a ProfileStatsInteractor. The owner sets interactor and
 * calls bindState with each new UserHeaderState. bindState copies text, selection and visibility
 * onto child views that are looked up lazily, and it replaces every click listener with one that
 * holds that state. The followers views and the following views each share one callback, which
 * runs only when content2 is non-null. The DC counters take no taps.
 */
package com.evnofen.feature.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.alerts.model.User2
import app.mvi.inflateLayout
import com.evnofen.feature.profile.R
import feed.ui.UserHeaderState

// The interactor takes the header's user; a click only reaches it once a user is loaded.
private val UserHeaderState.content2 get() = getContent2()

class ProfileStatsView : ConstraintLayout {

    // The listeners read this at tap time, not at bind time, so it can be set before or after
    // bindState; while it is null, every tap is dropped.
    var interactor: ProfileStatsInteractor? = null

    // Each lookup runs once, on first use, and the result is cached; the child view must already
    // be in this layout by then.
    private val followButton: AppCompatButton by lazy { findViewById(R.id.follow_button) }
    private val findOutMoreButton: AppCompatButton by lazy { findViewById(R.id.find_out_more_button) }

    /* StatsView */
    private val followersIcon: AppCompatImageView by lazy { findViewById(R.id.followers_icon) }
    private val followersNumber: AppCompatTextView by lazy { findViewById(R.id.followers_number) }
    private val followersText: AppCompatTextView by lazy { findViewById(R.id.followers_text) }

    private val followingIcon: AppCompatImageView by lazy { findViewById(R.id.following_icon) }
    private val followingNumber: AppCompatTextView by lazy { findViewById(R.id.following_number) }
    private val followingText: AppCompatTextView by lazy { findViewById(R.id.following_text) }

    private val dcWinsIcon: AppCompatImageView by lazy { findViewById(R.id.dc_wins_icon) }
    private val dcWinsNumber: AppCompatTextView by lazy { findViewById(R.id.dc_wins_number) }
    private val dcWinsText: AppCompatTextView by lazy { findViewById(R.id.dc_wins_text) }

    private val dcRunnersUpIcon: AppCompatImageView by lazy { findViewById(R.id.dc_runners_up_icon) }
    private val dcRunnersUpNumber: AppCompatTextView by lazy { findViewById(R.id.dc_runners_up_number) }
    private val dcRunnersUpText: AppCompatTextView by lazy { findViewById(R.id.dc_runners_up_text) }

    constructor(ctx: Context) : this(ctx, null)
    // Inflates the layout only in the editor preview; at runtime this constructor adds no
    // children.
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        /* Inflate layout */
        if (isInEditMode) {
            inflateLayout(R.layout.view_profile_stats)
        }
    }

    fun bindState(
        viewState: UserHeaderState
    ) {
        visibility = viewState.visibility
        followButton.visibility = viewState.followButtonVisibility
        followButton.text = context.resources.getText(viewState.followButtonTextRes)
        // Selected while the user is followed, so selected-state styling applies.
        followButton.isSelected = viewState.isFollowing
        // The listener keeps this viewState, so a tap reports the userId and isFollowing of the
        // latest bind. For example, after a bind with isFollowing = true, onFollow gets (userId,
        // true).
        followButton.setOnClickListener { onFollowClicked(viewState, it) }

        findOutMoreButton.visibility = viewState.findOutMoreVisibility
        findOutMoreButton.setOnClickListener { onFindOutMoreClicked(it) }

        followersIcon.setOnClickListener { onFollowersIconClicked(viewState, it) }
        followersNumber.text = viewState.followersCount
        followersNumber.setOnClickListener { onFollowersNumberClicked(viewState, it) }
        followersText.setOnClickListener { onFollowersTextClicked(viewState, it) }

        followingIcon.setOnClickListener { onFollowingIconClicked(viewState, it) }
        followingNumber.text = viewState.followingCount
        followingNumber.setOnClickListener { onFollowingNumberClicked(viewState, it) }
        followingText.setOnClickListener { onFollowingTextClicked(viewState, it) }


        // Only the DC values are set here; these views get no click listeners.
        dcWinsNumber.text = viewState.dcWinsCount

        dcRunnersUpNumber.text = viewState.dcRunnersUpCount


        /* DC stats hide/show */
        dcWinsIcon.visibility = viewState.dcWinsVisibility
        dcWinsNumber.visibility = viewState.dcWinsVisibility
        dcWinsText.visibility = viewState.dcWinsVisibility

        dcRunnersUpIcon.visibility = viewState.dcRunnersUpVisibility
        dcRunnersUpNumber.visibility = viewState.dcRunnersUpVisibility
        dcRunnersUpText.visibility = viewState.dcRunnersUpVisibility

    }

    private fun onFollowClicked(viewState: UserHeaderState, view: View) {
        // isFollowing goes in as isSelected, so the interactor gets the state from before the tap,
        // not a toggled one.
        interactor?.onFollow(viewState.userId, viewState.isFollowing)
    }

    private fun onFindOutMoreClicked(view: View) {
        interactor?.onFindOutMore()
    }

    private fun onFollowersIconClicked(viewState: UserHeaderState, view: View) {
        // The icon, number and label all lead to onFollowersClicked; when content2 is null, the
        // tap does nothing.
        viewState.content2?.let { interactor?.onFollowersClicked(it) }
    }

    private fun onFollowersNumberClicked(viewState: UserHeaderState, view: View) {
        viewState.content2?.let { interactor?.onFollowersClicked(it) }
    }

    private fun onFollowersTextClicked(viewState: UserHeaderState, view: View) {
        viewState.content2?.let { interactor?.onFollowersClicked(it) }
    }

    private fun onFollowingIconClicked(viewState: UserHeaderState, view: View) {
        // Same pattern as the followers views, routed to onFollowingClicked.
        viewState.content2?.let { interactor?.onFollowingClicked(it) }
    }

    private fun onFollowingNumberClicked(viewState: UserHeaderState, view: View) {
        viewState.content2?.let { interactor?.onFollowingClicked(it) }
    }

    private fun onFollowingTextClicked(viewState: UserHeaderState, view: View) {
        viewState.content2?.let { interactor?.onFollowingClicked(it) }
    }

    // Only the click listeners call this; bindState never does.
    interface ProfileStatsInteractor {

        fun onFollow(userId: String, isSelected: Boolean)

        fun onFindOutMore()

        fun onFollowersClicked(user: User2)

        fun onFollowingClicked(user: User2)

    }
}
