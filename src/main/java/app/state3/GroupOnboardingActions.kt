package app.state3

import redux.Action

/** Actions of the groups onboarding tour (groups.OnboardingViewModel); each step shows its hint. */
object OnboardingCompleted : Action
object ShowAgeGate : Action
object ShowJoinList : Action
object ShowAddGroupHint : Action
object ShowTapGroupHint : Action
object ShowBadgesPopup : Action
