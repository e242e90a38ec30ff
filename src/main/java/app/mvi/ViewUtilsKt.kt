package app.mvi

import android.view.View

fun View.setVisible(visible: Boolean) {
    this.visibility =
        if (visible) {
            View.VISIBLE
        } else {
            // GONE also removes the view from layout, unlike INVISIBLE.
            View.GONE
        }
}

fun View.setShown() {
    this.visibility = View.VISIBLE
}

fun View.setInvisible(invisible: Boolean) {
    this.visibility =
        if (invisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
}

fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * Sets an OnClickListener that prevents rapid/multiple clicks
 * by debouncing the click events.
 *
 * @param debounceMillis The minimum time in milliseconds required between clicks.
 * @param listener The standard click listener to be called.
 */
fun View.setOnDebouncedClickListener(
    debounceMillis: Long = 500,
    listener: (View) -> Unit,
) {
    this.setOnClickListener(object : View.OnClickListener {
        // Starts at 0, so the first click always passes.
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // Clicks within debounceMillis of the last accepted click are dropped and don't
            // restart the window.
            if (currentTime - lastClickTime > debounceMillis) {
                lastClickTime = currentTime
                listener(v)
            }
        }
    })
}
