/*
 * Defines how text is submitted for moderation and how the before-and-after result is reported
 * back.
 */
package moderation

interface TextModerationObserver {

    fun moderateText(text: String)
    fun setResultCallback(callback: (TextModerationObserverResult) -> Unit)

    data class TextModerationObserverResult(
        val preText: String,
        val postText: String,
        val shouldShowDialog: Boolean,
        val isToxic: Boolean,
        val hasAlreadyShownDialog: Boolean,
    )
}
