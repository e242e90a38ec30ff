/*
 * Theme choices for DarkModeState.mode, whose default there is null, so none of these applies by
 * default.
 */
package app.state2

enum class ThemeMode {
    DARK,
    LIGHT,
    SYSTEM,
}
