package recyclerscroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A listener that triggers different actions when the user scrolls to the top of a LinearLayoutManager-controlled RecyclerView.
 */
abstract class ScrollTopListener(
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    private var leftTop: Boolean = false
    /**
     * Starting at the top means onReachTop fires only after a leave, and the first move past item
     * 0 fires onLeaveTop.
     */
    private var atTop: Boolean = true

    override fun onScrolled(recyclerView: RecyclerView , dx : Int, dy : Int) {
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        // An empty list returns before any state changes.
        if (totalItemCount == 0) {
            return
        }

        // NO_POSITION (-1) matches neither branch and leaves state unchanged. Each callback fires
        // once per transition, not on every scroll.
        if (firstVisibleItemPosition > 0) {
            if (!leftTop) {
                onLeaveTop()
            }
            leftTop = true
            atTop = false
        } else if (firstVisibleItemPosition == 0) {
            if (!atTop) {
                onReachTop()
            }
            leftTop = false
            atTop = true
        }
    }

    /**
     * Called when the layoutManager finishes a scroll at the top of the items.
     */
    abstract fun onReachTop()

    /**
     * Called when the layoutManager moves the initial position
     */
    abstract fun onLeaveTop()
}
