/*
 * Declares word actions as a sealed Action hierarchy: a played word plus three result outcomes.
 */
package app.state3

import app.alerts.model.DelightWord
import enums.InputMethod
import redux.Action

sealed class WordAction: Action {
    data class Played(val word: DelightWord, val commentId: String?, val feedItemId: String, val eventId: String?, val triggerType: InputMethod) : WordAction()

    sealed class WordResult : WordAction() {
        data class Success(val words: List<DelightWord>) : WordResult()
        /**
         * An empty result has its own object subtype, separate from Success and Error.
         */
        object WordResultEmpty : WordResult()
        data class Error(val error: Throwable) : WordResult()
    }
}
