/*
 * Describes each step of an email onboarding flow as a redux action. Every action carries the
 * EmailType it belongs to through the shared base property.
 */
package app.state3

import app.state2.EmailType
import app.state2.InputStatus
import redux.Action

/**
 * type is open so each data subclass can redeclare it in its constructor, which makes it part of
 * that subclass's equals, hashCode and copy.
 */
sealed class OnboardingEvent(open val type: EmailType) : Action {
    data class Start(override val type: EmailType, val userId: String, val email: String?) : OnboardingEvent(type)
    data class UpdateInput(override val type: EmailType, val input: String) : OnboardingEvent(type)
    data class OutputValidated(override val type: EmailType, val output: InputStatus) : OnboardingEvent(type)
    data class ToggleHelpVisibility(override val type: EmailType, var visible: Boolean) : OnboardingEvent(type)
    data class Error(override val type: EmailType, val error: Throwable) : OnboardingEvent(type)
    data class Success(override val type: EmailType, val userId: String) : OnboardingEvent(type)
    data class Reset(override val type: EmailType, val timestamp: Long) : OnboardingEvent(type)
}
