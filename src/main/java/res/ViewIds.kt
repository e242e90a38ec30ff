/*
 * Holds the sign-in screen's view ids as const vals, each inlined at its Kotlin use site.
 */
package res

import com.jalromex.popjam.R

/**
 * Resource ids of SignInActivity and SignInView.
 */
object ViewIds {
    const val errorText = R.id.error_text
    const val forgotPassword = R.id.forgot_password
    const val loginButton = R.id.login_button
    const val passwordInput = R.id.password_input
    const val signInView = R.id.sign_in_view
    const val toggleShowPassword = R.id.toggle_show_password
    const val toolbar = R.id.toolbar
    const val usernameInput = R.id.username_input
}
