/*
 * Tracks a loading flag, a timestamp and an encoded background image for the drawing screen by
 * mapping setup, profile image and comment events to a new DrawingState. reduce ignores its
 * MainState argument and returns the one lambda held by the private object, so every caller gets
 * the same function, and actions not listed fall through the when with old returned as is.
 */
package app.reducer

import app.state2.DrawingState
import app.state2.MainState
import app.state3.CommentAction
import app.state3.ProfileEvent
import app.state3.SetupEvent
import redux.Action
import redux.Reducer

class ConnectionReducerProvider : Reducer<MainState, DrawingState> {

    override fun reduce(context: MainState): (DrawingState, Action) -> DrawingState {
        return ConnectionReducer.instance
    }

    private object ConnectionReducer {
        val instance: (DrawingState, Action) -> DrawingState = { old, event ->
            var new = old
            when (event) {
                is SetupEvent.StartSetupEvent -> {
                    // Built from scratch rather than copied, so a start discards any earlier
                    // background image; fields not passed take their constructor defaults.
                    new = DrawingState(
                        isLoading = true,
                        timestamp = event.timestamp
                    )
                }
                is SetupEvent.FinishSetupEvent -> {
                    // Also a fresh instance: only the event's image and timestamp are kept, not
                    // anything set between start and finish.
                    new = DrawingState(
                        isLoading = false,
                        encodedBackgroundImage = event.encodedBackgroundImage,
                        timestamp = event.timestamp
                    )
                }
                is ProfileEvent.ImageUpdate.ImageUpdateWithEncodedImage -> {
                    // Both image update families only change isLoading: the request events set it,
                    // their success and error events clear it, and every other field is copied
                    // over.
                    new = old.copy(isLoading = true)
                }
                is ProfileEvent.ImageUpdate.ImageUpdateSuccess -> {
                    new = old.copy(isLoading = false)
                }
                is ProfileEvent.ImageUpdate.ImageUpdateError -> {
                    new = old.copy(isLoading = false)
                }
                is ProfileEvent.EncodedImageUpdate.EncodedImageUpdateEncoded -> {
                    new = old.copy(isLoading = true)
                }
                is ProfileEvent.EncodedImageUpdate.EncodedImageUpdateSuccess -> {
                    new = old.copy(isLoading = false)
                }
                is ProfileEvent.EncodedImageUpdate.EncodedImageUpdateError -> {
                    new = old.copy(isLoading = false)
                }
                is CommentAction.Submit.Add -> {
                    // Adding a comment only clears the loading flag.
                    new = old.copy(isLoading = false)
                }
            }
            new
        }
    }
}
