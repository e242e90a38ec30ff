/*
 * Supplies the generic network error string from a Context, read once when the object is built.
 */
package quavolin

import android.content.Context
import common.R

data class QuavoLinViewStateResources(private val context: Context): QuavoLinViewState.Resources {
    override val text: String = context.getString(R.string.error_network_generic)
}
