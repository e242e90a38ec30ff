/*
 * Feeds synthetic MotionEvents to one TouchGestureHandler and records the drag deltas that reach a
 * TouchCallback. The handler keeps its gesture state between calls, so a drag begun by ACTION_DOWN
 * continues on the later ACTION_MOVE. Each event brings its own callback, and the drag is reported
 * to the callback passed with the move, not the one passed with the down.
 */
package app.touch

import android.graphics.PointF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.test.core.app.ApplicationProvider
import detector.DragDetector
import detector.RotateDetector
import gesture.TouchCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchGestureHandlerTest {

    /**
     * Records only drags; scale and rotate calls do nothing.
     */
    private class Recorder : TouchCallback {
        val drags = mutableListOf<PointF>()
        override fun onScale(detector: ScaleGestureDetector) {}
        override fun onDrag(detector: DragDetector) { drags += PointF(detector.focusDelta.x, detector.focusDelta.y) }
        override fun onRotate(detector: RotateDetector) {}
    }

    private val handler = TouchGestureHandler(ApplicationProvider.getApplicationContext())
    /**
     * Every event uses this single time as both its down time and its event time.
     */
    private val t = SystemClock.uptimeMillis()

    /**
     * With metaState 0, this builds a single-pointer event at (x, y).
     */
    private fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(t, t, action, x, y, 0)

    @Test
    fun oneFingerDragReachesTheListenerWithTheMove() {
        val first = Recorder()
        assertEquals(true, handler.handleTouch(event(MotionEvent.ACTION_DOWN, 10f, 10f), first))
        handler.handleTouch(event(MotionEvent.ACTION_MOVE, 30f, 50f), first)

        // The delta is the move point minus the down point: (30−10, 50−10) = (20, 40).
        assertEquals(listOf(PointF(20f, 40f)), first.drags)
    }

    @Test
    fun laterEventsGoToTheListenerTheyCameWith() {
        val first = Recorder()
        val second = Recorder()
        handler.handleTouch(event(MotionEvent.ACTION_DOWN, 0f, 0f), first)
        handler.handleTouch(event(MotionEvent.ACTION_MOVE, 5f, 0f), second)

        // The down came with first, but the move came with second, so only second gets the drag,
        // with a delta of 5−0 = 5 along x.
        assertEquals(0, first.drags.size)
        assertEquals(listOf(PointF(5f, 0f)), second.drags)
    }
}
