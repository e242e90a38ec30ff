/*
 * Steps of a username flow, covering creating or updating a username and other identifiers.
 */
package app.state2

enum class UsernameStep {
    UpdateUsername,
    CreateUsername,
    RobloxId,
    MinecraftId,
    GameUsernames
}
