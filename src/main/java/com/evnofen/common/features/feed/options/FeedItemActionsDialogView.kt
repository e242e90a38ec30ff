/*
 * Shows the action buttons for one feed item, each made visible or hidden by a flag in
 * FeedItemActionsViewState and wired to one Interactor callback. The owner sets interactor and
 * calls redraw with each new state. Clicks are passed only to the interactor, and the view keeps
 * no state of its own beyond the cached button lookups.
 */
package com.evnofen.common.features.feed.options

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.setVisible
import com.evnofen.common.views.views.buttons.IconButton
import community.feed.FeedItemActionsViewState
import resources.R

internal class FeedItemActionsDialogView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs) {

    internal interface Interactor {
        fun onProfileImageRequested()
        fun onCoverImageRequested()
        fun onPinToggled(isPinned: Boolean)
        fun onUnpinRequested()
        fun onReportRequested()
        fun onDownloadRequested()
        fun onDeleteRequested()
    }

    var interactor: Interactor? = null

    /**
     * Each button is looked up on first use and then reused, so the child views must already be
     * attached when redraw first runs.
     */
    private val pinButton by lazy { findViewById<IconButton>(R.id.pinButton) }
    private val unpinButton by lazy { findViewById<IconButton>(R.id.unpinButton) }
    private val profileImageButton by lazy { findViewById<IconButton>(R.id.profileImageButton) }
    private val coverImageButton by lazy { findViewById<IconButton>(R.id.coverImageButton) }
    private val reportButton by lazy { findViewById<IconButton>(R.id.reportButton) }
    private val deleteButton by lazy { findViewById<IconButton>(R.id.deleteButton) }
    private val downloadButton by lazy { findViewById<IconButton>(R.id.downloadButton) }

    init {
        // The layout is inflated here only for the layout editor preview, so at runtime this class
        // inflates nothing.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.feed_item_actions_dialog_view, this, true)
        }
    }

    /**
     * Every call replaces all seven click listeners. The interactor is read at click time, so a
     * null interactor makes clicks do nothing.
     */
    fun redraw(viewState: FeedItemActionsViewState) = with(viewState) {
        pinButton.setVisible(viewState.canPin)
        // Passes the hasGroupGotPinnedPost flag captured from this redraw's state, not a value
        // read when the button is clicked.
        pinButton.setOnClickListener { interactor?.onPinToggled(viewState.hasGroupGotPinnedPost) }

        unpinButton.setVisible(viewState.canUnpin)
        unpinButton.setOnClickListener { interactor?.onUnpinRequested() }

        // The profile and cover buttons share one flag, so they always appear and disappear
        // together.
        profileImageButton.setVisible(viewState.hasBitmapEncoded)
        profileImageButton.setOnClickListener { interactor?.onProfileImageRequested() }

        coverImageButton.setVisible(viewState.hasBitmapEncoded)
        coverImageButton.setOnClickListener { interactor?.onCoverImageRequested() }

        reportButton.setVisible(viewState.isOtherUsersItem)
        reportButton.setOnClickListener { interactor?.onReportRequested() }

        deleteButton.setVisible(viewState.isOwnItem)
        deleteButton.setOnClickListener { interactor?.onDeleteRequested() }

        downloadButton.setVisible(viewState.hasOwnPostUrl)
        downloadButton.setOnClickListener { interactor?.onDownloadRequested() }
        downloadButton
    }
}
