package app.stickers.flow

import app.alerts.query.FeedSelectors
import app.session.SessionRepository

/**
 * Sticker-pack list flow. Owns the dismiss callback that is invoked when
 * the list is closed and dismissal is allowed.
 */
interface StickerPackFlow {
    fun setCallback(callback: (() -> Unit)?)

    /**
     * Opening only stores the callback, replacing any earlier one.
     */
    fun open(callback: () -> Unit) {
        setCallback(callback)
    }

    fun close() {
        // Call the owned callback only when dismissal is allowed; the
        // session counter is incremented either way.
        if (StickerPackFlowUtils.isDismissible(this)) {
            getCallback()?.invoke()
        }
        // Runs after the check, so the check sees the count from before this close.
        controller.incrementSessionCount()
    }

    fun getCallback(): (() -> Unit)?

    val query: FeedSelectors

    val controller: SessionRepository
}
