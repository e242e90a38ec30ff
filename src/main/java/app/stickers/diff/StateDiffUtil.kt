/*
 * Reports which UI sub-states changed between two MainState snapshots. A plain field is compared
 * as a whole. A map field is compared entry by entry over the keys of the new state. Each check
 * yields either a list of new values or null. The nulls are then dropped, and the lists are joined
 * in field order. Entries whose keys exist only in the old state are never visited, so removals
 * are not reported.
 */
package app.stickers.diff

import app.state2.MainState
import redux.UiState

/**
 * Returns the sub-states of [newState] that differ from this state, without duplicates.
 */
fun MainState.diff(newState: MainState): List<UiState> {
    // The capacity matches the 48 checks below, so the list never has to grow.
    val changes: MutableList<List<UiState>?> = ArrayList(48)

    // Example: old {a: X}, new {a: Y, b: Z} yields [Y, Z], because old[b] is null and differs from
    // Z. mapNotNull also skips a key whose new value is null. ifEmpty turns "no changed entries"
    // into null, so it is filtered the same way as an unchanged single state.
    changes.add(newState.feedsState.keys.mapNotNull { if (feedsState[it] != newState.feedsState[it]) newState.feedsState[it] else null }.ifEmpty { null })
    // A single state is reported as a one-element list holding the new value. != calls equals, so
    // a new instance equal to the old one counts as unchanged.
    changes.add(if (tabsState != newState.tabsState) listOf(newState.tabsState) else null)
    changes.add(if (sessionState != newState.sessionState) listOf(newState.sessionState) else null)
    changes.add(newState.subscribersState.keys.mapNotNull { if (subscribersState[it] != newState.subscribersState[it]) newState.subscribersState[it] else null }.ifEmpty { null })
    changes.add(newState.profileState.keys.mapNotNull { if (profileState[it] != newState.profileState[it]) newState.profileState[it] else null }.ifEmpty { null })
    changes.add(if (signInState != newState.signInState) listOf(newState.signInState) else null)
    changes.add(if (avatarState != newState.avatarState) listOf(newState.avatarState) else null)
    changes.add(newState.feedItemState.keys.mapNotNull { if (feedItemState[it] != newState.feedItemState[it]) newState.feedItemState[it] else null }.ifEmpty { null })
    changes.add(newState.commentState.keys.mapNotNull { if (commentState[it] != newState.commentState[it]) newState.commentState[it] else null }.ifEmpty { null })
    changes.add(if (updatePasswordState != newState.updatePasswordState) listOf(newState.updatePasswordState) else null)
    changes.add(newState.usernameState.keys.mapNotNull { if (usernameState[it] != newState.usernameState[it]) newState.usernameState[it] else null }.ifEmpty { null })
    changes.add(newState.emailState.keys.mapNotNull { if (emailState[it] != newState.emailState[it]) newState.emailState[it] else null }.ifEmpty { null })
    changes.add(if (forgotPasswordState != newState.forgotPasswordState) listOf(newState.forgotPasswordState) else null)
    changes.add(if (notificationsState != newState.notificationsState) listOf(newState.notificationsState) else null)
    changes.add(if (drawingState != newState.drawingState) listOf(newState.drawingState) else null)
    changes.add(if (communityState != newState.communityState) listOf(newState.communityState) else null)
    // Every plain check follows the same pattern as tabsState. Adding a sub-state to MainState
    // means adding a line here, or its changes are never reported.
    changes.add(if (initialLoadFailedState != newState.initialLoadFailedState) listOf(newState.initialLoadFailedState) else null)
    changes.add(if (configState != newState.configState) listOf(newState.configState) else null)
    changes.add(if (mainGroupState != newState.mainGroupState) listOf(newState.mainGroupState) else null)
    changes.add(if (userSearchState != newState.userSearchState) listOf(newState.userSearchState) else null)
    changes.add(if (groupSearchState != newState.groupSearchState) listOf(newState.groupSearchState) else null)
    changes.add(newState.feedChallengeState.keys.mapNotNull { if (feedChallengeState[it] != newState.feedChallengeState[it]) newState.feedChallengeState[it] else null }.ifEmpty { null })
    changes.add(if (textInputState != newState.textInputState) listOf(newState.textInputState) else null)
    changes.add(newState.topFriendsState.keys.mapNotNull { if (topFriendsState[it] != newState.topFriendsState[it]) newState.topFriendsState[it] else null }.ifEmpty { null })
    changes.add(newState.onboardingState.keys.mapNotNull { if (onboardingState[it] != newState.onboardingState[it]) newState.onboardingState[it] else null }.ifEmpty { null })
    // Comparison runs on the whole stickerKeyboardState value, so a change to any part of it
    // reports the whole state.
    changes.add(if (stickerKeyboardState != newState.stickerKeyboardState) listOf(newState.stickerKeyboardState) else null)
    changes.add(if (alertsState != newState.alertsState) listOf(newState.alertsState) else null)
    changes.add(if (ucGroupsState != newState.ucGroupsState) listOf(newState.ucGroupsState) else null)
    changes.add(newState.createUcGroupState.keys.mapNotNull { if (createUcGroupState[it] != newState.createUcGroupState[it]) newState.createUcGroupState[it] else null }.ifEmpty { null })
    changes.add(if (searchState != newState.searchState) listOf(newState.searchState) else null)
    changes.add(if (appState != newState.appState) listOf(newState.appState) else null)
    changes.add(if (darkModeState != newState.darkModeState) listOf(newState.darkModeState) else null)
    changes.add(if (quavoLinState != newState.quavoLinState) listOf(newState.quavoLinState) else null)
    changes.add(if (pelneTroState != newState.pelneTroState) listOf(newState.pelneTroState) else null)
    changes.add(newState.stickerChallengeState.keys.mapNotNull { if (stickerChallengeState[it] != newState.stickerChallengeState[it]) newState.stickerChallengeState[it] else null }.ifEmpty { null })
    changes.add(if (videoPlacementIdState != newState.videoPlacementIdState) listOf(newState.videoPlacementIdState) else null)
    changes.add(if (eventsCalendarState != newState.eventsCalendarState) listOf(newState.eventsCalendarState) else null)
    changes.add(if (liveEventsCalendarState != newState.liveEventsCalendarState) listOf(newState.liveEventsCalendarState) else null)
    // Map checks like this one iterate only newState's keys and index the old map with the same
    // key.
    changes.add(newState.upcomingEventsState.keys.mapNotNull { if (upcomingEventsState[it] != newState.upcomingEventsState[it]) newState.upcomingEventsState[it] else null }.ifEmpty { null })
    changes.add(newState.evdaZoEventsState.keys.mapNotNull { if (evdaZoEventsState[it] != newState.evdaZoEventsState[it]) newState.evdaZoEventsState[it] else null }.ifEmpty { null })
    changes.add(newState.galleryState.keys.mapNotNull { if (galleryState[it] != newState.galleryState[it]) newState.galleryState[it] else null }.ifEmpty { null })
    changes.add(newState.gallerySectionDataState.keys.mapNotNull { if (gallerySectionDataState[it] != newState.gallerySectionDataState[it]) newState.gallerySectionDataState[it] else null }.ifEmpty { null })
    changes.add(newState.achievementState.keys.mapNotNull { if (achievementState[it] != newState.achievementState[it]) newState.achievementState[it] else null }.ifEmpty { null })
    changes.add(newState.groupMembersState.keys.mapNotNull { if (groupMembersState[it] != newState.groupMembersState[it]) newState.groupMembersState[it] else null }.ifEmpty { null })
    changes.add(newState.groupNavigationState.keys.mapNotNull { if (groupNavigationState[it] != newState.groupNavigationState[it]) newState.groupNavigationState[it] else null }.ifEmpty { null })
    changes.add(if (shakeState != newState.shakeState) listOf(newState.shakeState) else null)
    changes.add(if (levelsState != newState.levelsState) listOf(newState.levelsState) else null)
    // This is the last check; result order follows the order of these lines.
    changes.add(if (renteLixState != newState.renteLixState) listOf(newState.renteLixState) else null)

    // filterNotNull removes unchanged fields, and flatten merges the per-field lists. distinct
    // then collapses equal sub-states, for example two map entries holding equal values, and keeps
    // the first occurrence.
    return changes.filterNotNull().flatten().distinct()
}
