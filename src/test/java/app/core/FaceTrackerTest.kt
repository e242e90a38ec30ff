/*
 * Feeds hand-built faces to FaceTracker and checks the anchor points it derives from their
 * landmarks. A tracker is registered in the FaceManager singleton when its face is first seen, and
 * it is removed through the main looper when it is done. In between, each onUpdate takes the
 * landmarks and smooths them while the face box stays near its last place. hasFace reports whether
 * the required landmarks were present. updateAngle and smoothCentres then derive the eye distance,
 * the angle and the centre points.
 */
package app.core

import android.graphics.PointF
import android.util.SparseArray
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.face.Face
import com.google.android.gms.vision.face.Landmark
import com.jalromex.popjam.managers.singletons.FaceManager
import com.jalromex.popjam.ui.custom_views.camera.FilterView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Face tracking: each detected face gets a tracker that places the filter's anchor points. */
@RunWith(RobolectricTestRunner::class)
class FaceTrackerTest {

    /**
     * Each tracker in these tests gets this view before its first update.
     */
    private val filterView = FilterView(ApplicationProvider.getApplicationContext())
    /**
     * An empty detections frame; only the face passed alongside it matters to the asserts.
     */
    private val frame = Detector.Detections(SparseArray<Face>())

    /**
     * Five landmarks with only the right eye's x varying. The without argument removes landmarks
     * by type, box moves the face's position, and the size stays fixed at 100 by 120.
     */
    private fun face(rightEyeX: Float, vararg without: Int, box: PointF = PointF(0f, 0f)): Face {
        val landmarks = listOf(
            Landmark(PointF(rightEyeX, 50f), Landmark.RIGHT_EYE),
            Landmark(PointF(10f, 10f), Landmark.LEFT_EYE),
            Landmark(PointF(30f, 90f), Landmark.RIGHT_MOUTH),
            Landmark(PointF(10f, 90f), Landmark.LEFT_MOUTH),
            Landmark(PointF(20f, 60f), Landmark.NOSE_BASE),
        ).filter { it.type !in without }
        return Face(box, 100f, 120f, landmarks)
    }

    /**
     * FaceManager is a singleton, so without this, faces registered by one test would stay for the
     * next.
     */
    @After
    fun forgetFaces() = FaceManager.INSTANCE.faces.clear()

    @Test
    fun aFaceIsTrackedFromFirstSightUntilItLeaves() {
        val factory = FaceTrackerFactory().apply { setFilterView(filterView) }
        // create returns the tracker for a new face; the cast reaches its FaceTracker members.
        val tracker = factory.create(face(40f)) as FaceTracker

        tracker.onNewItem(1, face(40f))
        assertEquals(listOf(tracker), FaceManager.INSTANCE.faces)

        tracker.onUpdate(frame, face(40f))
        assertTrue(tracker.hasFace())
        tracker.updateAngle()
        tracker.smoothCentres()
        // Right eye (40,50), left eye (10,10): 50 apart, tilted atan2(40, 30).
        assertEquals(50f, tracker.distance, 0.01f)
        assertEquals(53.13f, tracker.angle, 0.01f)
        // Eye centre x: (40 + 10) / 2 = 25.
        assertEquals(25f, tracker.eyeCentre.x, 0.01f)
        // Mouth centre x: (30 + 10) / 2 = 20. The nose is taken as it is, at 20.
        assertEquals(20f, tracker.mouthCentre.x, 0.01f)
        assertEquals(20f, tracker.nose.x, 0.01f)

        tracker.onDone()
        // Removal is posted to the main looper, so the looper must be idled before faceCount drops
        // to 0.
        ShadowLooper.idleMainLooper()
        assertEquals(0, FaceManager.INSTANCE.faceCount)
    }

    @Test
    fun aStillFaceIsSmoothedAndAMovedOneJumps() {
        val tracker = FaceTracker().apply { setFilterView(filterView) }
        tracker.onUpdate(frame, face(40f))
        // Same box: the new point joins the seven-sample average.
        tracker.onUpdate(frame, face(47f))
        // 41 is (6 × 40 + 47) / 7, as if the first reading filled every one of the seven slots.
        assertEquals(41f, tracker.rightEye.x, 0.01f)
        // The box moved by more than 10: the point jumps to where the eye is now.
        tracker.onUpdate(frame, face(47f, box = PointF(30f, 0f)))
        // Box x went from 0 to 30, so the average is dropped and x reads exactly 47.
        assertEquals(47f, tracker.rightEye.x, 0.01f)
    }

    @Test
    fun aFaceWithoutItsNoseIsNotAFace() {
        val tracker = FaceTracker().apply { setFilterView(filterView) }
        // Without the nose base, hasFace is false.
        tracker.onUpdate(frame, face(40f, Landmark.NOSE_BASE))
        assertFalse(tracker.hasFace())
        // The bottom of the mouth is optional.
        tracker.onUpdate(frame, face(40f, Landmark.BOTTOM_MOUTH))
        // face() never adds a bottom mouth, so nothing is removed. The five landmarks are enough,
        // and hasFace turns back to true on this update.
        assertTrue(tracker.hasFace())
    }
}
