/*
 * Builds the row holders for a comment list: a date separator, two comment layouts that share one
 * render path, and a refresh row. Each holder inflates its layout in the shared base constructor
 * and looks up child views lazily on first use. Comment rows receive an interactor through
 * bindInteractor and use it for avatar clicks and the content view. The refresh row stores the
 * state from bind and applies it only when attached. While loading it spins; otherwise it runs a
 * countdown that asks the listener for a refresh when it ends.
 */
package comments

import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.MediaUriSource
import app.image.loadImage
import app.viewstate.CommentsViewState.BaseCommentContent as CommentContent
import app.viewstate.CommentsViewState.CommentRefresh
import app.viewstate.CommentsViewState.DateSeparator
import com.evnofen.common.views.views.image.AsyncImageView
import com.evnofen.common.views.views.progress.ProgressTextView
import com.evnofen.feature.feeditem.R
import com.evnofen.feature.feeditem.comments.CommentContentView
import com.evnofen.feature.feeditem.comments.CommentFeedView
import feed.callback.FeedItemListener

internal sealed class CommentViewHolder constructor(
  private val layoutRes: Int,
  inflater: LayoutInflater,
  viewGroup: ViewGroup
) : RecyclerView.ViewHolder(inflater.inflate(layoutRes, viewGroup, false)) {

  /**
   * Holds the interactor for rows that do not override bindInteractor; the adapter sets it on
   * attach and clears it on detach.
   */
  private var interactor: CommentFeedView.CommentInteractor? = null

  internal open fun bindInteractor(commentInteractor: CommentFeedView.CommentInteractor?) {
    interactor = commentInteractor
  }

  class DateSeparatorViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
  ) : CommentViewHolder(R.layout.za_layout_row_comment_separator, inflater, viewGroup) {

    val dateLabel by lazy { itemView.findViewById<AppCompatTextView>(R.id.tv_comment_date) }

    internal fun bind(viewState: DateSeparator) {
      dateLabel.text = viewState.dateText
    }

  }

  sealed class CommentContentViewHolder constructor(
    layout: Int,
    inflater: LayoutInflater,
    viewGroup: ViewGroup
  ) : CommentViewHolder(layout, inflater, viewGroup) {

    /**
     * The adapter sets this on attach and clears it to null on detach, so clicks on a detached row
     * reach no one.
     */
    private var boundInteractor: CommentFeedView.CommentInteractor? = null

    private val contentView by lazy { itemView.findViewById<CommentContentView>(R.id.cv_comment_content) }
    private val avatarView by lazy { itemView.findViewById<AsyncImageView>(R.id.iv_comment_avatar) }

    val interactor get() = boundInteractor

    /**
     * Passes the same interactor to the content view, so avatar clicks and content actions share
     * one target.
     */
    override fun bindInteractor(commentInteractor: CommentFeedView.CommentInteractor?) {
      boundInteractor = commentInteractor
      contentView.commentInteractor = commentInteractor
    }

    internal fun redraw(viewState: CommentContent) {
      avatarView.loadImage(viewState.mediaSet.uri, viewState.mediaSet.placeholderResource)
      // The listener is replaced on every redraw, so it captures the author of the comment bound
      // now, and it reads the interactor at click time rather than at bind time.
      avatarView.setOnClickListener {
        interactor?.showDetail(viewState.authorId)
      }
      contentView.render(viewState)
    }

    /**
     * Text and avatar rows differ only in the layout they inflate; both render through redraw.
     */
    class CommentTextViewHolder internal constructor(
      inflater: LayoutInflater,
      viewGroup: ViewGroup
    ) : CommentContentViewHolder(R.layout.za_layout_row_comment_text, inflater, viewGroup)

    class CommentAvatarViewHolder internal constructor(
      inflater: LayoutInflater,
      viewGroup: ViewGroup
    ) : CommentContentViewHolder(R.layout.za_layout_row_comment_avatar, inflater, viewGroup)

  }

  class RefreshViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
  ) : CommentViewHolder(R.layout.za_layout_row_comment_refresh_progress_overlay, inflater, viewGroup) {

    private var listener: FeedItemListener? = null

    /**
     * Copied from the last CommentRefresh in bind and replayed by applyState, because bind usually
     * runs before the row is attached, when the spin calls return early.
     */
    private var spinning = false
    private var showProgressTitle = false
    private var seconds = 0

    private val refreshProgressTitle by lazy { itemView.findViewById<ProgressTextView>(R.id.tv_item_progress_overlay) }
    private val avatarView by lazy { itemView.findViewById<ImageView>(R.id.iv_item_progress_overlay) }
    /**
     * One full turn every 900 ms, repeated until stopSpin lowers the repeat count.
     */
    private val spinner: ObjectAnimator by lazy { ObjectAnimator.ofFloat(avatarView, "rotation", 0f, 360f).apply {
        duration = 900
        repeatCount = ObjectAnimator.INFINITE
    }}

    private var countdownTimer: CountDownTimer? = null

    internal fun setListener(listener: FeedItemListener?) {
      this.listener = listener
    }

    internal fun bind(viewState: CommentRefresh) {
      spinning = viewState.isLoading
      seconds = viewState.autoRefreshTimerRateInSeconds
      showProgressTitle = viewState.isRefreshCountdownAnimationEnabled
      if (spinning) {
        startSpin()
      } else {
        stopSpin()
      }
    }

    /**
     * Runs on attach: while loading only the spinner runs; otherwise the countdown restarts from
     * its full period, the spin winds down and, if enabled, the title animates over the same span
     * as the countdown.
     */
    internal fun applyState() {
      if (spinning) {
        startSpin()
      } else {
        startCountdown()
        stopSpin()
        if (showProgressTitle) {
          updateProgressTitle()
        }
      }
    }

    internal fun renderRelease() {
      cancelCountdown()
    }

    /**
     * Multiplies by a Long so the result cannot overflow Int, e.g. 30 becomes 30000L.
     */
    fun Int.secondsToMillis(): Long = this * 1000L

    private fun startCountdown() {
      // Cancels any earlier timer first so reattaching never leaves two countdowns running; zero
      // or negative seconds disable auto refresh.
      countdownTimer?.cancel()
      if (seconds <= 0) {
        return
      }
      // With 30 seconds the timer runs 30000 ms, ignores its 1000 ms ticks and calls notifyRefresh
      // once at the end.
      countdownTimer = object : CountDownTimer(
        seconds.secondsToMillis(), 1000L
      ) {
        override fun onTick(millisUntilFinished: Long) {
          // No-op
        }
        override fun onFinish() {
          notifyRefresh()
        }
      }
      countdownTimer?.start()
    }

    private fun cancelCountdown() {
      countdownTimer?.cancel()
      countdownTimer = null
    }

    private fun startSpin() {
      // A detached view is skipped here; applyState replays the spin after attach.
      if (!avatarView.isAttachedToWindow) return
      spinner.repeatCount = ObjectAnimator.INFINITE
      spinner.start()
    }

    private fun stopSpin() {
      if (!avatarView.isAttachedToWindow) return
      // Dropping the repeat count lets the running animator stop after its current turn instead of
      // cancelling it mid-rotation.
      spinner.repeatCount = 0
    }

    private fun updateProgressTitle() {
      refreshProgressTitle.animateOverlay(seconds.secondsToMillis())
    }

    private fun notifyRefresh() {
      // Reads the listener when the timer ends, so a listener cleared on detach gets no call.
      listener?.onItemAction()
    }

  }

}

// The author's avatar as the comment's media source gives it.
private val CommentContent.mediaSet get() = with(MediaUriSource.MediaUriSourceDefaults) { createSource() }
