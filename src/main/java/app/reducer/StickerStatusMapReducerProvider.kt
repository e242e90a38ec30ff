/*
 * Keeps per-type email onboarding state in a map keyed by EmailType. Each handler reads the
 * current entry, falling back to a fresh EmailState for that type, changes a few fields with copy
 * and writes it back via plusEntry, so any handled event for a type without an entry creates one.
 * Reset instead replaces the entry outright, and unhandled actions return the map unchanged.
 */
package app.reducer

import app.state2.EmailState
import app.state2.EmailType
import app.state2.InputStatus
import app.state2.MainState
import app.state3.OnboardingEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class StickerStatusMapReducerProvider : Reducer<MainState, Map<EmailType, EmailState>> {

    override fun reduce(context: MainState): (Map<EmailType, EmailState>, Action) -> Map<EmailType, EmailState> {
        return { old, event ->
            when (event) {
                is OnboardingEvent.Reset -> resetEntry(old, event)
                is OnboardingEvent.UpdateInput -> setInput(old, event)
                is OnboardingEvent.OutputValidated -> setOutput(old, event)

                is OnboardingEvent.Start -> markProcessing(old, event)
                is OnboardingEvent.Success -> markSuccess(old, event)
                is OnboardingEvent.Error -> setError(old, event)
                is OnboardingEvent.ToggleHelpVisibility -> setHelpVisible(old, event)

                else -> old
            }
        }
    }

    private fun setError(old: Map<EmailType, EmailState>, event: OnboardingEvent.Error): Map<EmailType, EmailState> =
            event.let { e ->
                val oldState = old.get(e.type) ?: EmailState(e.type)
                // An error ends processing and hides help but keeps the input and output.
                old.plusEntry(e.type, oldState.copy(
                        error = e.error,
                        isProcessing = false,
                        isHelpVisible = false
                ))
            }

    private fun setInput(old: Map<EmailType, EmailState>, event: OnboardingEvent.UpdateInput): Map<EmailType, EmailState> =
            event.let { e ->
                val oldState = old.get(e.type) ?: EmailState(e.type)
                old.plusEntry(e.type, oldState.copy(input = e.input))
            }

    private fun setOutput(old: Map<EmailType, EmailState>, event: OnboardingEvent.OutputValidated): Map<EmailType, EmailState> =
            event.let { e ->
                val oldState = old.get(e.type) ?: EmailState(e.type)
                // A WRONG_FORMAT result hides help, while any other result keeps the current
                // value, e.g. help shown plus a different output stays shown; the error is cleared
                // either way.
                old.plusEntry(e.type, oldState.copy(
                        output = e.output,
                        error = null,
                        isHelpVisible = if (e.output == InputStatus.WRONG_FORMAT) false else oldState.isHelpVisible
                ))
            }

    /**
     * The entry for this type is replaced by a new EmailState holding only type and timestamp, so
     * its other fields go back to constructor defaults; entries for other types are untouched.
     */
    private fun resetEntry(old: Map<EmailType, EmailState>, event: OnboardingEvent.Reset): Map<EmailType, EmailState> =
            event.let { e ->
                old.plusEntry(e.type, EmailState(
                        type = e.type,
                        timestamp = e.timestamp
                ))
            }

    private fun markProcessing(old: Map<EmailType, EmailState>, event: OnboardingEvent.Start): Map<EmailType, EmailState> =
            event.let { e ->
                val oldState = old.get(e.type) ?: EmailState(e.type)
                // Starting leaves any earlier error in place; only success or a validated output
                // clear it here.
                old.plusEntry(e.type, oldState.copy(isProcessing = true))
            }

    private fun markSuccess(old: Map<EmailType, EmailState>, event: OnboardingEvent.Success): Map<EmailType, EmailState> =
            event.let { e ->
                val oldState = old.get(e.type) ?: EmailState(e.type)
                old.plusEntry(e.type, oldState.copy(
                        error = null,
                        isProcessing = false
                ))
            }

    /**
     * Sets help visibility to the event's value rather than inverting it, so repeating the event
     * changes nothing.
     */
    private fun setHelpVisible(old: Map<EmailType, EmailState>, event: OnboardingEvent.ToggleHelpVisibility): Map<EmailType, EmailState> =
            event.let { e ->
                val oldState = old.get(e.type) ?: EmailState(e.type)
                old.plusEntry(e.type, oldState.copy(isHelpVisible = e.visible))
            }
}
