/*
 * Keyboard actions: Open asks for either the standard or sticker keyboard.
 */
package app.state3

import redux.Action

abstract class KeyboardEvent : Action {
    data class Open(var keyboardType: KeyboardType) : KeyboardEvent()

    enum class KeyboardType {
        STANDARD, STICKER
    }
}
