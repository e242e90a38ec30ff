/*
 * Runs profile operations for the current user (account deletion, avatar, cover, profile colour,
 * feed background, password, bio and user loading) as coroutines in the supplied scope and
 * context. Most operations follow one sequence: dispatch a start or optimistic event to the store,
 * call the repository, then dispatch a success or error event. Current-user data comes from the
 * query selectors, and updated data goes back into the store. Results are reported through
 * optional callbacks that the setOn methods store in mutable fields and that stop clears.
 */
package app.user

import app.alerts.model.Link
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.copy.withGraduated
import app.state2.MainState
import app.state3.EditAction
import app.state3.PasswordAction
import app.state3.ProfileEvent
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All work runs in the injected scope with the injected context, so callbacks also run on that
 * context. Every timestamp in an event comes from calendarUtils at the moment of dispatch, so the
 * start, success and error events of one operation carry different times.
 */
internal class CommonUserViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val userRepository: UserRepository,
    private val calendarUtils: CalendarUtils
) : Player {

    /**
     * Each callback serves specific operations: onComplete for a password success, onReady for a
     * bio success, onError for both avatar paths, onFailure for the cover, onStall for deletion
     * and onProgress for a loaded user.
     */
    private var onComplete: (() -> Unit)? = null
    private var onReady: (() -> Unit)? = null
    /**
     * In the Throwable-taking callbacks, null means the operation succeeded and a non-null value
     * is the exception that was caught.
     */
    private var onError: ((Throwable?) -> Unit)? = null
    private var onFailure: ((Throwable?) -> Unit)? = null
    private var onStall: ((Throwable?) -> Unit)? = null
    private var onProgress: ((User2) -> Unit)? = null

    /**
     * Empty when there are no settings or the bio is null.
     */
    override val currentSource: String
        get() = query.getCurrentUserSettings()?.bio.orEmpty()

    /**
     * Only deletes through the repository and reports to onStall. No store event is dispatched, so
     * the store is not changed here.
     */
    override fun setSource(userId: String) {
        scope.launch(context) {
            try {
                userRepository.deleteUser(userId)
                onStall?.invoke(null)
            } catch (ex: Throwable) {
                onStall?.invoke(ex)
            }
        }
    }

    /**
     * The current user is read inside the coroutine. If there is none, nothing is dispatched and
     * no callback fires. The sticker event goes out before the network call, so the store can show
     * the sticker while the update is still pending.
     */
    override fun setState(sticker: Link) {
        scope.launch(context) {
            val oldUser = query.getCurrentUser()
            if (oldUser != null) {
                val id = oldUser.id
                store.dispatch(
                    ProfileEvent.ImageUpdate.ImageUpdateWithSticker(
                        id,
                        calendarUtils.getCurrentTimeMillis(),
                        sticker
                    )
                )
                try {
                    val updatedFeed = userRepository.updateAvatarWithSticker(
                        withSticker = sticker,
                        forUser = oldUser
                    )
                    store.dispatch(
                        ProfileEvent.ImageUpdate.ImageUpdateSuccess(
                            id,
                            calendarUtils.getCurrentTimeMillis(),
                            updatedFeed
                        )
                    )
                    // onError is shared with setLooping, so a listener cannot tell which avatar
                    // path finished.
                    onError?.invoke(null)
                } catch (e: Throwable) {
                    store.dispatch(
                        ProfileEvent.ImageUpdate.ImageUpdateError(
                            id,
                            calendarUtils.getCurrentTimeMillis(),
                            e
                        )
                    )
                    onError?.invoke(e)
                }
            }
        }
    }

    override fun setVolume(volume: Int) {
        // Settings are read before launching, so oldUser.profileColour still holds the value from
        // before the submit. That value is what the error event restores. With no settings or a
        // null id, nothing is dispatched.
        val oldUser = query.getCurrentUserSettings()
        if (oldUser != null) {
            val id = oldUser.id
            if (id != null) {
                scope.launch(context) {
                    // The submit event comes before the repository call, so the store holds the
                    // new colour while the request runs.
                    store.dispatch(
                        ProfileEvent.ProfileColorUpdate.ProfileColorSubmit(
                            id,
                            calendarUtils.getCurrentTimeMillis(),
                            volume
                        )
                    )
                    try {
                        userRepository.updateProfileColor(id, volume)
                        // The success event repeats the submitted value because the repository
                        // call returns nothing that this code uses.
                        store.dispatch(
                            ProfileEvent.ProfileColorUpdate.ProfileColorUpdateSuccess(
                                id,
                                calendarUtils.getCurrentTimeMillis(),
                                volume
                            )
                        )
                    } catch (e: Throwable) {
                        // Roll back to the color the user had before the change
                        store.dispatch(
                            ProfileEvent.ProfileColorUpdate.ProfileColorUpdateError(
                                id,
                                calendarUtils.getCurrentTimeMillis(),
                                oldUser.profileColour,
                                e
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Settings are read before launching, as in setVolume, so the error event restores the feed
     * background captured before the change. No callback fires for either outcome.
     */
    override fun seekTo(stickerId: String) {
        val oldUser = query.getCurrentUserSettings()
        if (oldUser != null) {
            val id = oldUser.id
            if (id != null) {
                // One instance is used for both the optimistic event and the repository call, so
                // both carry the same sticker.
                val feedBackground = FeedBackgroundAvatarSticker(stickerId)
                scope.launch(context) {
                    store.dispatch(
                        ProfileEvent.StickerUpdate.StickerUpdateWithSticker(
                            id,
                            calendarUtils.getCurrentTimeMillis(),
                            feedBackground
                        )
                    )
                    try {
                        val updatedFeed =
                            userRepository.updateFeedBackground(id, feedBackground)
                        store.dispatch(
                            ProfileEvent.StickerUpdate.StickerUpdateSuccess(
                                id,
                                calendarUtils.getCurrentTimeMillis(),
                                updatedFeed
                            )
                        )
                    } catch (e: Throwable) {
                        store.dispatch(
                            ProfileEvent.StickerUpdate.StickerUpdateError(
                                id,
                                calendarUtils.getCurrentTimeMillis(),
                                oldUser.feedBackground,
                                e
                            )
                        )
                    }
                }
            }
        }
    }

    override fun setOnComplete(callback: () -> Unit) {
        onComplete = callback
    }

    override fun setOnReady(callback: () -> Unit) {
        onReady = callback
    }

    override fun setOnError(callback: (Throwable?) -> Unit) {
        onError = callback
    }

    override fun setOnFailure(callback: (Throwable?) -> Unit) {
        onFailure = callback
    }

    override fun setOnStall(callback: (Throwable?) -> Unit) {
        onStall = callback
    }

    override fun setOnProgress(callback: (User2) -> Unit) {
        onProgress = callback
    }

    /**
     * With no current user, it returns before launching and dispatches nothing. The user is
     * captured before the coroutine starts, so a later change of user does not affect this call.
     * Only success notifies a callback.
     */
    override fun play(password: String) {
        val currentUser = query.getCurrentUser() ?: return
        scope.launch(context) {
            store.dispatch(
                PasswordAction.SubmitPassword(
                    currentUser.id,
                    password
                )
            )
            try {
                userRepository.updatePassword(currentUser.id, password)
                store.dispatch(PasswordAction.PasswordSuccess(currentUser.id))
                onComplete?.invoke()
            } catch (e: Throwable) {
                // Unlike the other events, the failure action carries no user id and no timestamp.
                store.dispatch(PasswordAction.PasswordFail(e))
            }
        }
    }

    /**
     * Jobs still running finish and dispatch their store events, but because they call each
     * callback with ?.invoke, they skip notification once it has been cleared.
     */
    override fun stop() {
        onComplete = null
        onReady = null
        onError = null
        onFailure = null
        onStall = null
        onProgress = null
    }

    /**
     * The user id is read inside the coroutine, at run time rather than call time. The muted flag
     * is passed straight to updateCover, and the outcome goes to onFailure.
     */
    override fun setMuted(encodedImage: String, muted: Boolean) {
        scope.launch(context) {
            val id = query.getCurrentUserId()
            // Newlines are removed before the optimistic event, so the store and the repository
            // receive the same string.
            val imageString = normalizeEncodedImage(encodedImage)
            store.dispatch(
                ProfileEvent.EncodedImageUpdate.EncodedImageUpdateEncoded(
                    id,
                    calendarUtils.getCurrentTimeMillis(),
                    imageString
                )
            )
            try {
                val updatedFeed =
                    userRepository.updateCover(imageString, id, muted)
                store.dispatch(
                    ProfileEvent.EncodedImageUpdate.EncodedImageUpdateSuccess(
                        id,
                        calendarUtils.getCurrentTimeMillis(),
                        updatedFeed
                    )
                )
                onFailure?.invoke(null)
            } catch (e: Throwable) {
                store.dispatch(
                    ProfileEvent.EncodedImageUpdate.EncodedImageUpdateError(
                        id,
                        calendarUtils.getCurrentTimeMillis(),
                        e
                    )
                )
                onFailure?.invoke(e)
            }
        }
    }

    /**
     * Same sequence as setMuted, but for the avatar. It dispatches the same ImageUpdate events and
     * uses onError like setState, so the store treats the encoded path and the sticker path alike.
     */
    override fun setLooping(encodedImage: String, looping: Boolean) {
        scope.launch(context) {
            val id = query.getCurrentUserId()
            val imageString = normalizeEncodedImage(encodedImage)
            store.dispatch(
                ProfileEvent.ImageUpdate.ImageUpdateWithEncodedImage(
                    id,
                    calendarUtils.getCurrentTimeMillis(),
                    imageString
                )
            )
            try {
                val updatedFeed =
                    userRepository.updateAvatar(imageString, id, looping)
                store.dispatch(
                    ProfileEvent.ImageUpdate.ImageUpdateSuccess(
                        id,
                        calendarUtils.getCurrentTimeMillis(),
                        updatedFeed
                    )
                )
                onError?.invoke(null)
            } catch (e: Throwable) {
                store.dispatch(
                    ProfileEvent.ImageUpdate.ImageUpdateError(
                        id,
                        calendarUtils.getCurrentTimeMillis(),
                        e
                    )
                )
                onError?.invoke(e)
            }
        }
    }

    override fun loadUrl(userId: String) {
        scope.launch(context) {
            store.dispatch(
                ProfileEvent.UserLoad.UserLoadStart(
                    userId,
                    calendarUtils.getCurrentTimeMillis()
                )
            )
            // If either repository call throws, including the graduated lookup, only the error
            // event is dispatched, and onProgress is not called.
            try {
                // The signed-in user is loaded by name and enriched with the graduated flag
                val user = if (query.getCurrentUserId() == userId) {
                    // The signed-in user is fetched with the current token, and the graduated flag
                    // is then looked up with the id that this call returns.
                    val user = userRepository.getCurrentUser(query.getCurrentUserToken())
                    val isGraduated = userRepository.getIsGraduated(user.id)
                    user.withGraduated(isGraduated)
                } else {
                    // Other users are fetched by id without a graduated lookup, so their records
                    // keep whatever value the repository returned.
                    userRepository.getUserById(userId)
                }
                store.dispatch(
                    ProfileEvent.UserLoad.UserLoadSuccess(
                        userId,
                        calendarUtils.getCurrentTimeMillis(),
                        user = user
                    )
                )
                // onProgress gets the same user that was dispatched, including the graduated flag
                // for the signed-in user.
                onProgress?.invoke(user)
            } catch (e: Throwable) {
                store.dispatch(
                    ProfileEvent.UserLoad.UserLoadError(
                        userId,
                        calendarUtils.getCurrentTimeMillis(),
                        e
                    )
                )
            }
        }
    }

    /**
     * The bio is normalized before any event, so the submit action and the repository see the same
     * text. On failure only the error event is dispatched, and onReady is not called.
     */
    override fun sendMessage(bio: String) {
        scope.launch(context) {
            val id = query.getCurrentUserId()
            // This shadows the parameter, so later lines see only the normalized bio. For example,
            // "Hi\nthere " becomes "Hi there".
            val bio = normalizeBio(bio)
            store.dispatch(
                EditAction.SubmitEdit(
                    bio,
                    calendarUtils.getCurrentTimeMillis()
                )
            )
            try {
                // The success event carries the description the repository returns, not the
                // submitted text, so the store ends up with that value.
                val description = userRepository.updateBio(id, bio)
                store.dispatch(
                    ProfileEvent.BioUpdate.BioUpdateSuccess(
                        id,
                        calendarUtils.getCurrentTimeMillis(),
                        description
                    )
                )
                onReady?.invoke()
            } catch (e: Throwable) {
                store.dispatch(
                    ProfileEvent.BioUpdate.BioUpdateError(
                        id,
                        calendarUtils.getCurrentTimeMillis(),
                        e
                    )
                )
            }
        }
    }

    /**
     * Each newline becomes one space and only the ends are trimmed. "a\n\nb" becomes "a  b" with
     * two spaces, and the \r from a \r\n pair stays unless it is at an end.
     */
    private fun normalizeBio(bio: String): String {
        return bio.replace("\n", " ").trim()
    }

    /**
     * Newlines are removed rather than replaced, so wrapped lines join without gaps. For example,
     * "AB\nCD\n" becomes "ABCD".
     */
    private fun normalizeEncodedImage(encodedImage: String): String {
        return encodedImage.replace("\n", "").trim()
    }

    // Sticker carrying only an id; the other fields are fixed defaults
    data class FeedBackgroundAvatarSticker(override val id: String): Link {
        /**
         * These are body properties, not constructor parameters, so the generated equals, hashCode
         * and toString use only id. Two stickers with the same id are therefore equal.
         */
        override val packName: String = "Default"
        override val packId: String = "default"
        override val url: String = "https://image.com"
    }

}
