/*
 * Maintains a map from user id to ProfileState and updates it in response to profile, follow,
 * settings, form, password and onboarding actions. reduce receives the MainState as context and
 * builds two closures that read its session. It then returns a function that routes each action by
 * type to one private Map extension. Each handler reads the user's current entry, derives a new
 * user through the app.copy helpers, and writes a newly built ProfileState back with plusEntry.
 * Any ProfileState field a handler does not pass takes the constructor default, and any unmatched
 * action leaves the map as it was.
 */
package app.reducer

import app.alerts.model.Feed
import app.alerts.model.Link
import app.copy.withActive
import app.copy.withBio
import app.copy.withCountIncremented
import app.copy.withCoverImage
import app.copy.withFavoriteToggled
import app.copy.withFeedBackground
import app.copy.withGraduated
import app.copy.withImage
import app.copy.withLikedToggled
import app.copy.withParentalEmailCaptured
import app.copy.withProfileColor
import app.copy.withUsername
import app.copy.withVerified
import app.state2.EmailType
import app.state2.MainState
import app.state2.ProfileState
import app.state2.UsernameStep
import app.state3.FollowEvent.FollowAction
import app.state3.FormEvent.FormSuccessEvent
import app.state3.SettingsEvent.GraduationCheck.Success as GraduationCheckSuccess
import app.state3.PasswordAction.PasswordSuccess as PasswordSuccess
import app.state3.ProfileEvent.BioUpdate.BioUpdateError
import app.state3.ProfileEvent.BioUpdate.BioUpdateSuccess
import app.state3.ProfileEvent.EncodedImageUpdate.EncodedImageUpdateError
import app.state3.ProfileEvent.EncodedImageUpdate.EncodedImageUpdateSuccess
import app.state3.ProfileEvent.ImageUpdate.ImageUpdateError
import app.state3.ProfileEvent.ImageUpdate.ImageUpdateSuccess
import app.state3.ProfileEvent.MemoryLoad
import app.state3.ProfileEvent.ProfileColorUpdate.ProfileColorUpdateError
import app.state3.ProfileEvent.ProfileColorUpdate.ProfileColorSubmit
import app.state3.ProfileEvent.StickerUpdate.StickerUpdateError
import app.state3.ProfileEvent.StickerUpdate.StickerUpdateWithSticker
import app.state3.ProfileEvent.UserLoad.UserLoadError
import app.state3.ProfileEvent.UserLoad.UserLoadStart
import app.state3.ProfileEvent.UserLoad.UserLoadSuccess
import app.state3.OnboardingEvent.Success
import app.util.copyMap
import app.util.plusEntry
import redux.Action
import redux.Reducer

/**
 * Reducer over the profile map, with the whole MainState as context.
 */
class MapStateReducer2 :
    Reducer<MainState, Map<String, ProfileState>> {

    /**
     * The two context-dependent reducers are built once per call to reduce, and the returned
     * lambda reuses them for every action it handles.
     */
    override fun reduce(context: MainState): (Map<String, ProfileState>, Action) -> Map<String, ProfileState> {
        val currentUserReducer = createCurrentUserReducer(context)
        val graduationSetReducer = createGraduationSetReducer(context)
        return { old: Map<String, ProfileState>, action: Action ->
            when (action) {
                is FollowAction.PreFollow -> {
                    // PreFollow rewrites two entries at once, the friend's and the acting user's.
                    old.applyPairUpdate(action)
                }
                is UserLoadStart ->
                    old.applyEntryUpdate(action)

                is UserLoadSuccess -> {
                    // This is a closure rather than an extension because deciding whether the user
                    // is active needs the signed-in id from the context.
                    currentUserReducer(old, action)
                }
                is UserLoadError ->
                    old.applyFailure(action)

                is MemoryLoad -> {
                    old.applyValueUpdate(action)
                }

                is ImageUpdateSuccess ->
                    old.applyTimestampUpdate(action)

                is ImageUpdateError ->
                    old.applyTimestampError(action)

                is EncodedImageUpdateSuccess ->
                    old.setImage(action)

                is EncodedImageUpdateError -> old.applyTimedResult(action)

                is BioUpdateSuccess ->
                    old.setBio(action)
                is BioUpdateError ->
                    old.applyTimedError(action)

                is ProfileColorSubmit ->
                    old.setProfileColor(action)

                is ProfileColorUpdateError ->
                    old.revertProfileColor(action)

                is StickerUpdateWithSticker ->
                    old.setFeedBackground(action)

                is StickerUpdateError ->
                    old.revertFeedBackground(action)

                is GraduationCheckSuccess -> {
                    // This closure also depends on the context, because its entry is keyed by the
                    // signed-in id rather than by the action's userId.
                    graduationSetReducer(old, action)
                }

                is FormSuccessEvent ->
                    old.applyUsernameChange(action)

                is PasswordSuccess ->
                    old.incrementPasswordChangesCount(action)

                is Success ->
                    old.applyKindUpdate(action)

                else -> {
                    // Every other action returns the incoming map itself.
                    old
                }
            }
        }
    }

    /**
     * Rolls back an optimistic colour change by putting oldProfileColor back on the cached user
     * and recording the error and timestamp. If the entry or its user is missing, the safe-call
     * chain yields a null user, but an entry is still written.
     */
    private fun Map<String, ProfileState>.revertProfileColor(action: ProfileColorUpdateError) =
        plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withProfileColor(action.oldProfileColor),
                error = action.error,
                timestamp = action.timestamp
            )
        )

    /**
     * Applies the submitted colour before any result arrives. Because error and timestamp are not
     * passed, they fall back to ProfileState defaults, which replaces any earlier error for this
     * user.
     */
    private fun Map<String, ProfileState>.setProfileColor(action: ProfileColorSubmit) =
        plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withProfileColor(action.profileColor)
            )
        )

    /**
     * Counterpart of setFeedBackground: restores oldImage as the feed background and records the
     * error and timestamp.
     */
    private fun Map<String, ProfileState>.revertFeedBackground(action: StickerUpdateError) =
        plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withFeedBackground(action.oldImage),
                error = action.error,
                timestamp = action.timestamp
            )
        )

    /**
     * Sets the sticker as the feed background before any result arrives. revertFeedBackground
     * undoes it on StickerUpdateError.
     */
    private fun Map<String, ProfileState>.setFeedBackground(action: StickerUpdateWithSticker): Map<String, ProfileState> {
        // The sticker link is wrapped as a Feed with no imageSrc and containsPhoto false.
        val sticker = PendingFlagState(action)
        return plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withFeedBackground(sticker)
            )
        )
    }

    /**
     * A Feed whose properties are fixed when it is built, so it keeps the sticker the action
     * carried at that moment.
     */
    class PendingFlagState(action: StickerUpdateWithSticker) : Feed {
        override val sticker: Link? = action.sticker
        override val imageSrc: String? = null
        override val containsPhoto: Boolean = false
    }

    /**
     * Leaves the user untouched and records the error. The bio never changed on submit, since
     * setBio runs only on BioUpdateSuccess.
     */
    private fun Map<String, ProfileState>.applyTimedError(action: BioUpdateError) =
        plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user,
                error = action.error,
                timestamp = action.timestamp
            )
        )

    /**
     * Takes the nested bio.bio value from the action. No timestamp is passed, so it takes the
     * ProfileState default.
     */
    private fun Map<String, ProfileState>.setBio(action: BioUpdateSuccess) =
        plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withBio(action.bio.bio)
            )
        )

    /**
     * Stores the encoded image through withImage and stamps the action's timestamp.
     */
    private fun Map<String, ProfileState>.setImage(action: EncodedImageUpdateSuccess) =
        plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withImage(action.image),
                timestamp = action.timestamp
            )
        )

    /**
     * Same shape as applyTimedError and applyTimestampError: the user is kept as is and the error
     * and timestamp are recorded.
     */
    private fun Map<String, ProfileState>.applyTimedResult(action: EncodedImageUpdateError) =
        plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user,
                error = action.error,
                timestamp = action.timestamp
            )
        )

    /**
     * The email type decides the change. ParentEmail sets parental-email-captured to true, and
     * every other EmailType marks the user verified.
     */
    private fun Map<String, ProfileState>.applyKindUpdate(action: Success): Map<String, ProfileState> {
        val user = when(action.type) {
            EmailType.ParentEmail ->
                get(action.userId)?.user?.withParentalEmailCaptured(true)
            else ->
                get(action.userId)?.user?.withVerified()
        }
        return plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = user
            )
        )
    }

    /**
     * Unlike setImage, this writes the cover image, via withCoverImage.
     */
    private fun Map<String, ProfileState>.applyTimestampUpdate(action: ImageUpdateSuccess): Map<String, ProfileState> {
        return plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withCoverImage(action.image),
                timestamp = action.timestamp
            )
        )
    }

    /**
     * Keeps the cached user and records the failure with its timestamp.
     */
    private fun Map<String, ProfileState>.applyTimestampError(action: ImageUpdateError): Map<String, ProfileState> {
        return plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user,
                error = action.error,
                timestamp = action.timestamp
            )
        )
    }

    /**
     * Each PasswordSuccess raises the user's count by one. With no entry or no user, the stored
     * user is null.
     */
    private fun Map<String, ProfileState>.incrementPasswordChangesCount(action: PasswordSuccess): Map<String, ProfileState> {
        return plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withCountIncremented()
            )
        )
    }

    private fun Map<String, ProfileState>.applyUsernameChange(action: FormSuccessEvent): Map<String, ProfileState> {
        // Only the UpdateUsername and CreateUsername steps change the name. Any other step returns
        // the map as given, with no entry written.
        if (action.type != UsernameStep.UpdateUsername && action.type != UsernameStep.CreateUsername) {
            return this
        }
        return plusEntry(
            action.userId, ProfileState(
                userId = action.userId,
                user = get(action.userId)?.user?.withUsername(action.username)
            )
        )
    }

    /**
     * Unlike the other error handlers, a failed load drops the cached user entirely and clears the
     * loading flag.
     */
    private fun Map<String, ProfileState>.applyFailure(action: UserLoadError): Map<String, ProfileState> {
        val oldMainState = ProfileState(
            userId = action.userId,
            isLoading = false,
            user = null,
            error = action.error,
            timestamp = action.timestamp
        )
        return plusEntry(action.userId, oldMainState)
    }

    private fun Map<String, ProfileState>.applyPairUpdate(action: FollowAction.PreFollow): Map<String, ProfileState> {
        // Two entries change, so both are assigned into the map returned by copyMap, and that map
        // is returned.
        val newState = copyMap()

        val first = get(action.friendId)
        // The friend's entry explicitly clears error. The acting user's entry below leaves error
        // to the default.
        newState[action.friendId] =
            ProfileState(userId = action.friendId, user = first?.user?.withFavoriteToggled(action.newValue), error = null)

        // This reads from the receiver, not from newState. If friendId and userId are both "a",
        // this second write replaces the first, so entry "a" holds only the liked toggle applied
        // to the original user.
        val second = get(action.userId)
        newState[action.userId] =
            ProfileState(
                userId = action.userId,
                user = second?.user?.withLikedToggled(action.newValue)
            )

        return newState
    }

    /**
     * Refreshes only the timestamp of an existing entry, and copy keeps every other field. A
     * missing entry is not created.
     */
    private fun Map<String, ProfileState>.applyValueUpdate(action: MemoryLoad): Map<String, ProfileState> {
        val oldMainState = get(action.userId)
        return if (oldMainState != null) {
            plusEntry(action.userId, oldMainState.copy(timestamp = action.timestamp))
        } else {
            this
        }
    }

    private fun Map<String, ProfileState>.applyEntryUpdate(action: UserLoadStart): Map<String, ProfileState> {
        // When the user has no entry yet, the load starts from a minimal ProfileState.
        val oldMainState = get(action.userId) ?: ProfileState(
            userId = action.userId
        )
        return plusEntry(action.userId, oldMainState.copy(
            isLoading = oldMainState.user == null,
            error = null,
            timestamp = action.timestamp
        ))
    }

    /**
     * Sets the graduation flag on the signed-in user's entry and writes it with loading off, error
     * cleared and the action's timestamp.
     */
    private fun createGraduationSetReducer(state: MainState): (Map<String, ProfileState>, GraduationCheckSuccess) -> Map<String, ProfileState> {
        return { old: Map<String, ProfileState>, action: GraduationCheckSuccess ->
            // The entry is keyed by the signed-in user's id (empty when nobody is signed in).
            val userId = state.sessionState.loggedUser?.id ?: ""
            old.plusEntry(
                userId, ProfileState(
                    userId = action.userId,
                    isLoading = false,
                    user = old[userId]?.user?.withGraduated(action.isGraduated),
                    error = null,
                    timestamp = action.timestamp
                )
            )
        }
    }

    /**
     * Stores a freshly loaded user with loading off and no error. The user is marked active only
     * when action.userId equals the signed-in user's id; when nobody is signed in, the right side
     * of that comparison is null.
     */
    private fun createCurrentUserReducer(state: MainState): (Map<String, ProfileState>, UserLoadSuccess) -> Map<String, ProfileState> {

        return { old: Map<String, ProfileState>, action: UserLoadSuccess ->
            val user = action.user.withActive(action.userId == state.sessionState.loggedUser?.id)

            old.plusEntry(
                action.userId, ProfileState(
                    userId = action.userId,
                    isLoading = false,
                    user = user,
                    error = null,
                    timestamp = action.timestamp
                )
            )
        }
    }
}
