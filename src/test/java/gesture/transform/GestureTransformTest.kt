/*
 * Drives the drag and rotate detectors with synthetic touch events and checks that
 * GestureTransform, fed from their listener callbacks, builds up translation and rotation. Every
 * event comes from the event helper, which gives pointer i the id i and sets each pointer's
 * position. Both detectors work in screen coordinates, where y grows downward.
 */
package gesture.transform

import android.content.Context
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import detector.DragDetector
import detector.RotateDetector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GestureTransformTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val transform = GestureTransform(0.25f, 10.0f)

    private fun event(action: Int, vararg points: Pair<Float, Float>): MotionEvent {
        val ids = IntArray(points.size) { it }
        val props = Array(points.size) { i -> MotionEvent.PointerProperties().apply { id = ids[i] } }
        val coords = Array(points.size) { i ->
            MotionEvent.PointerCoords().apply { x = points[i].first; y = points[i].second }
        }
        // Down time and event time are 0. Meta state and button state are 0, x and y precision are
        // 1, and device, edge flags, source and flags are 0. Only the action, the pointer count
        // and the positions vary.
        return MotionEvent.obtain(0L, 0L, action, points.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun aDragMovesTheTransformByTheFingerTravel() {
        val drag = DragDetector(context, object : DragDetector.DragListener() {
            override fun onDrag(detector: DragDetector): Boolean {
                transform.onDrag(detector)
                return true
            }
        })

        drag.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10f to 10f))
        drag.onTouchEvent(event(MotionEvent.ACTION_MOVE, 20f to 15f))
        drag.onTouchEvent(event(MotionEvent.ACTION_MOVE, 30f to 25f))

        // From the down at (10,10) to the last move at (30,25) the finger travels 20 across and 15
        // down, the sum of the two moves (10,5) and (10,10).
        assertEquals(20, transform.translation.x)
        assertEquals(15, transform.translation.y)
    }

    @Test
    fun aTwoFingerTurnRotatesTheTransform() {
        val rotate = RotateDetector(context, object : RotateDetector.RotateListener() {
            override fun onRotate(detector: RotateDetector): Boolean {
                transform.onRotate(detector)
                return true
            }
        })
        // The masked action is POINTER_DOWN, with pointer index 1 shifted into the index bits, so
        // the event says the finger at index 1 went down.
        val pointerDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)

        rotate.onTouchEvent(event(MotionEvent.ACTION_DOWN, 0f to 0f))
        rotate.onTouchEvent(event(pointerDown, 0f to 0f, 10f to 0f))
        // The second finger goes from the right of the first to below it: a quarter turn clockwise.
        rotate.onTouchEvent(event(MotionEvent.ACTION_MOVE, 0f to 0f, 0f to 10f))

        // The vector from the first finger to the second turns from (10,0) to (0,10). With y
        // pointing down, that reads as +90 degrees, checked to within 0.01.
        assertEquals(90f, transform.rotation, 0.01f)
    }
}
