/*
 * Onboarding steps; each retriggers by default, and only ShouldSeeBadgesPopup sets shouldRetrigger
 * to false.
 */
package groups

enum class OnboardingStep(val shouldRetrigger: Boolean = true) {
    OnboardingStart,
    ShouldSeeAgeGate,
    ShouldSeeJoinList,
    ShouldTapGroup,
    ShouldTapAddGroup,
    ShouldTapJoinGroup,
    ShouldSeeBadgesPopup(false);
}
