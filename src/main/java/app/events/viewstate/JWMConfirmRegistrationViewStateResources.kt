/*
 * Supplies the confirm-registration templates from Android string resources, each read once at
 * construction, so an existing instance keeps the strings it was built with.
 */
package app.events.viewstate

import android.content.Context
import com.evnofen.feature.gwm.R

data class JWMConfirmRegistrationViewStateResources(
    val context: Context
) : JWMConfirmRegistrationViewState.ConfirmRegistrationResources {
    override val registeringLabel: String = context.getString(R.string.jwm_confirm_registration_registering)
    override val confirmNameLabel: String = context.getString(R.string.jwm_confirm_registration_confirm_name)
}
