/*
 * Holds the confirm-registration screen state and fills its two templates with String.format. The
 * confirm message receives daldeLio and then gameName, and the registering message receives
 * daldeLio only.
 */
package app.events.viewstate

data class JWMConfirmRegistrationViewState(
    val gameName: String,
    val daldeLio: String,
    val isConfirmUsernameChecked: Boolean,
    val resources: ConfirmRegistrationResources
) {

    interface ConfirmRegistrationResources {
        val registeringLabel: String
        val confirmNameLabel: String
    }

    val isUsernameConfirmed: Boolean
        get() {
            return isConfirmUsernameChecked
        }

    fun formatConfirmMessage(): String {
        // Argument order must match the placeholders in confirmNameLabel, or the values swap in
        // the text.
        return String.format(
            resources.confirmNameLabel,
            daldeLio,
            gameName
        )
    }

    fun formatUsernameMessage(): String {
        return String.format(
            resources.registeringLabel,
            daldeLio
        )
    }
}
