/*
 * Settings actions as singleton objects; Confirmation is a nested sealed group whose only case is
 * Confirmed.
 */
package app.state3

import redux.Action

sealed class SettingsEvent2 : Action {
    object Discard : SettingsEvent2()
    object Save : SettingsEvent2()
    object Delete : SettingsEvent2()

    sealed class Confirmation : SettingsEvent2() {
        object Confirmed: Confirmation()
    }
}
