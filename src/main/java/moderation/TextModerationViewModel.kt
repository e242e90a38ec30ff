/*
 * Moderates text asynchronously. Each call to moderateText launches its own coroutine on scope
 * with context. That coroutine reads the current user id, dispatches ModeratedStart, awaits the
 * repository, dispatches the Moderated outcome, invokes the result callback and then dispatches
 * ModeratedSuccess. If any of these steps throws, it dispatches ModeratedError and calls
 * errorCallback. Concurrent calls run independently with no ordering between them.
 */
package moderation

import app.alerts.query.FeedSelectors
import app.post.PostRepositoryApi
import app.state2.MainState
import app.state3.ModerationMessage
import app.state3.ModerationResult
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TextModerationViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val calendarUtils: CalendarUtils,
    private val postRepository: PostRepositoryApi,
) : TextModerationObserver {

    /**
     * When null, results are still dispatched to the store but no one is notified directly.
     */
    private var resultCallback: ((TextModerationObserver.TextModerationObserverResult) -> Unit)? = null
    private var errorCallback: ((String, Throwable) -> Unit)? = null

    /**
     * Its value is passed as hasAlreadyShownDialog in every result.
     */
    private var dialogShown = false


    override fun moderateText(text: String) {
        // Returns immediately; the result reaches callers only through the store and the
        // callbacks.
        scope.launch(context) {
            val userId = query.getCurrentUserId()

            store.dispatch(
                ModerationResult.ModeratedStart(text),
            )

            try {
                // A null response becomes an empty string, so it is reported as a success with
                // empty moderated text, not as an error.
                val moderatedText = postRepository.moderateText(text, userId) ?: ""

                store.dispatch(
                    ModerationMessage.ModerationOutcome.Moderated(
                        moderatedText,
                        false,
                    ),
                )

                // The callback runs before ModeratedSuccess is dispatched, and an exception
                // thrown from it lands in the catch below.
                resultCallback?.invoke(
                    TextModerationObserver.TextModerationObserverResult(
                        text,
                        moderatedText,
                        false,
                        false,
                        dialogShown,
                    ),
                )

                store.dispatch(
                    ModerationResult.ModeratedSuccess(
                        text,
                        moderatedText,
                    ),
                )
            } catch (moderatedTextError: Throwable) {
                // Catching Throwable routes failures from escaping, the request, dispatching or
                // the callback into ModeratedError.
                store.dispatch(
                    ModerationResult.ModeratedError(text, moderatedTextError),
                )
                // Runs after ModeratedError has been dispatched; if errorCallback is null, only
                // the store sees the failure.
                errorCallback?.invoke(text, moderatedTextError)
            }
        }
    }

    /**
     * Replaces any earlier callback, so only the most recently set one receives results.
     */
    override fun setResultCallback(callback: (TextModerationObserver.TextModerationObserverResult) -> Unit) {
        resultCallback = callback
    }
}
