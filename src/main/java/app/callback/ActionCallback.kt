/*
 * Receives a text through one of three handlers: primary, secondary or cancel.
 */
package app.callback

interface ActionCallback {

    fun onPrimary(text: String)

    fun onSecondary(text: String)

    fun onCancel(text: String)
}
