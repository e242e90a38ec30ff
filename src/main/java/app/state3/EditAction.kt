/*
 * Edit actions carry the input text with a timestamp; DecorationUpdated lets the background colour
 * or the font be null independently.
 */
package app.state3

import redux.Action

sealed class EditAction : Action {
    data class StartEdit(val timestamp: Long) : EditAction()
    data class UpdateEdit(val input: String, val timestamp: Long) : EditAction()
    data class SubmitEdit(val input: String, val timestamp: Long) : EditAction()
    data class DecorationUpdated(val backgroundColour: String?, val font: String?) : EditAction()
}
