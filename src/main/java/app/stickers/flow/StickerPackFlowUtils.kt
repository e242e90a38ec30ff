/*
 * Decides whether the sticker-pack list may be dismissed, using the current user settings and the
 * session counter.
 */
package app.stickers.flow

object StickerPackFlowUtils {
    private fun checkDismissible(flow: StickerPackFlow): Boolean {
        // Without loaded user settings the list is not dismissible.
        val totals = flow.query.getCurrentUserSettings() ?: return false

        val isBaseLevel = totals.userLevel == 0
        // True when the session count is 0, 7, 14 and so on; a count of 8 gives false.
        val every7Hits = flow.controller.getSessionCount() % 7L == 0L
        return isBaseLevel && every7Hits
    }

    fun isDismissible(flow: StickerPackFlow) = checkDismissible(flow)
}
