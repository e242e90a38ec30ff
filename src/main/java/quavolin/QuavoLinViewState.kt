/*
 * Maps a QuavoLinState into display values once, at construction. Resources supplies the error
 * text, so this class needs no Context.
 */
package quavolin

import app.state2.AgeDetermination
import app.state2.QuavoLinState
import android.view.View

data class QuavoLinViewState(
        private val state: QuavoLinState,
        private val resources: Resources
        ) {

    interface Resources {
        val text: String
    }

    val titleRes: Int = state.age
    /**
     * Any non-null error gives the same message, whatever the error holds.
     */
    val errorMessage: String? = state.error?.let { resources.text }
    val visibility: Int = when {
        // View.GONE hides the view and frees its layout space.
        !state.isHelpVisible -> View.GONE
        else                 -> View.VISIBLE
    }
    val status: AgeDetermination = state.output
    val isDetermined: Boolean = state.output != AgeDetermination.Undetermined
    val isClickable: Boolean = !state.isLoading
}
