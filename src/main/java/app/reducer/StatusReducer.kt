/*
 * Tracks one text input through editing and submission, together with its error, decoration and
 * submitting flag, across edit, feed post, bio update and count actions. reduce ignores its
 * context and always hands back the same stateless function object.
 */
package app.reducer

import app.state2.MainState
import app.state2.TextInputState
import app.state3.EditAction
import app.state3.FeedEvent2
import app.state3.FeedEvent3
import app.state3.ProfileEvent
import redux.Action
import redux.Reducer

class StatusReducer : Reducer<MainState, TextInputState> {
    override fun reduce(context: MainState): (TextInputState, Action) -> TextInputState =
            StatusReducerFunction

    private object StatusReducerFunction : (TextInputState, Action) -> TextInputState {
        /**
         * The count actions share the isSubmitting flag: CountAdd raises it, and CountClear or
         * CountError lowers it. A successful bio update copies the saved bio text into input.
         */
        override operator fun invoke(old: TextInputState, action: Action): TextInputState {
            // StartEdit discards input, error and decoration and keeps only the new timestamp;
            // UpdateEdit and SubmitEdit differ only in isSubmitting.
            return when (action) {
                is EditAction.StartEdit -> TextInputState(timestamp = action.timestamp)
                is EditAction.UpdateEdit -> old.copy(input = action.input,
                        timestamp = action.timestamp, error = null, isSubmitting = false)
                is EditAction.SubmitEdit -> old.copy(input = action.input,
                        timestamp = action.timestamp, error = null, isSubmitting = true)
                is FeedEvent2.AddItem -> old.copy(isSubmitting = false)
                is FeedEvent2.FailureEvent -> old.copy(error = action.error, isSubmitting = false)
                is ProfileEvent.BioUpdate.BioUpdateSuccess -> old.copy(input = action.bio.bio,
                        timestamp = action.timestamp, isSubmitting = false)

                is ProfileEvent.BioUpdate.BioUpdateError -> old.copy(timestamp = action.timestamp,
                        error = action.error, isSubmitting = false)

                is FeedEvent3.Count.CountAdd -> old.copy(error = null, isSubmitting = true)
                is FeedEvent3.Count.CountClear -> old.copy(error = null, isSubmitting = false)
                is FeedEvent3.Count.CountError -> old.copy(error = action.error, isSubmitting = false)

                is EditAction.DecorationUpdated -> old.copy(font = action.font, backgroundColour = action.backgroundColour)

                else -> old
            }
        }
    }
}
