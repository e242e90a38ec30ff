/*
 * Reduces avatar loading, avatar selection and profile image updates into AvatarState. A load
 * starts with BeginAvatarLoad and ends with AvatarsLoaded or AvatarLoadFailed, each storing the
 * action's timestamp. The image update events reuse isLoading and error but leave the timestamp
 * untouched.
 */
package app.reducer

import app.state2.AvatarState
import app.state2.MainState
import app.state3.AvatarEvent
import app.state3.ProfileEvent
import redux.Reducer

class QueueReducer : Reducer<MainState, AvatarState> {
    override fun reduce(context: MainState): CompleteReducer<AvatarState> = { old, action ->
        when (action) {

            is AvatarEvent.BeginAvatarLoad -> AvatarState(isLoading = true, timestamp = action.timestamp)

            is AvatarEvent.AvatarsLoaded -> old.copy(
                isLoading = false,
                avatars = action.avatars,
                timestamp = action.timestamp,
                error = null
            )

            is AvatarEvent.AvatarLoadFailed -> old.copy(
                isLoading = false,
                error = action.error,
                timestamp = action.timestamp
            )

            is AvatarEvent.SelectAvatar -> old.copy(
                isLoading = false,
                selectedAvatar = old.avatars.firstOrNull { it.id == action.avatarId }
            )

            is ProfileEvent.ImageUpdate.ImageUpdateWithSticker -> old.copy(isLoading = true, error = null)

            is ProfileEvent.ImageUpdate.ImageUpdateError -> old.copy(isLoading = false, error = action.error)
            is ProfileEvent.ImageUpdate.ImageUpdateSuccess -> old.copy(isLoading = false, error = null)

            else -> old
        }
    }
}
