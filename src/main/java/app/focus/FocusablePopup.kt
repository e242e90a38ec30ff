/*
 * Contract for a popup that is shown, dismissed, and given focus of generic type.
 */
package app.focus

interface FocusablePopup<Focus> {
    fun requestFocus(focus: Focus): Boolean
    fun dismiss(): Boolean
    fun show()
    interface ZoomListener {
        fun onHorizontalChange(delta: Float)
        fun onVerticalChange(delta: Float)
    }
}
