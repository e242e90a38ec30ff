package app.viewmodel.email

import app.state2.EmailState
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions

/**
 * Contract for an email entry screen. Each implementation fixes its own email type and decides
 * which permissions reach the repository.
 */
interface UserActionsViewModel {

    /** Fetch current saved email */
    val email: String

    /** Trim the user's [input], store it and dispatch the result of its validation. */
    fun updateInput(input: String)

    /** Submit the trimmed [email] with the given [permissions]; on success the callback set by [setSuccessCallback] receives the [email]. */
    fun updateEmail(email: String?, permissions: KWSPermissions? = null)

    /** Reset the email state. */
    fun reset()

    /** Listen to email state change. */
    fun subscribe(callback: (EmailState) -> Unit)

    /** Stop listening to email state change. */
    fun stop()

    /** Set the callback that receives the entered email once it has been submitted. */
    fun setSuccessCallback(callback: (String?) -> Unit)

}
