/*
 * Contract for text input: state subscription, starting an edit and submitting text.
 */
package textinput

import app.state2.TextInputState

interface TextDrawerPresenter {
    fun subscribe(callback:(TextInputState) ->Unit)
    fun unsubscribe()
    fun start()
    fun submitText(text:String)
}
