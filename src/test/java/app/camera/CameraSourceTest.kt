/*
 * Exercises the shared CameraSource singleton on Robolectric's simulated cameras. addCamera
 * registers a camera with one preview size, CameraUtils.initPreviewSizes collects the sizes, and
 * setFilterView and setupConfig come before start or toggleFacing. Because INSTANCE outlives each
 * test, the camera is released after every test.
 */
package app.camera

import android.Manifest
import android.app.Application
import android.hardware.Camera
import android.view.SurfaceView
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.jalromex.popjam.ui.custom_views.camera.FilterView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera

/** The shared camera: which camera runs, and the filter overlay mirrored to match it. */
@RunWith(RobolectricTestRunner::class)
class CameraSourceTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val filterView = FilterView(context)
    private val source = CameraSource.INSTANCE

    @After
    fun releaseCamera() = source.release()

    /**
     * The facing constant also serves as the camera id; the size is added through the shadow
     * parameters, saved on an opened camera, and the camera is closed again.
     */
    private fun addCamera(facing: Int, width: Int, height: Int) {
        ShadowCamera.addCameraInfo(facing, Camera.CameraInfo().also { it.facing = facing })
        val camera = Camera.open(facing)
        val parameters = camera.parameters
        Shadow.extract<ShadowCamera.ShadowParameters>(parameters).addSupportedPreviewSize(width, height)
        camera.parameters = parameters
        camera.release()
    }

    @Test
    fun startingWithPermissionRunsTheFrontCameraAndShowsTheFilter() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, 1920, 1080)
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, 1280, 960)
        CameraUtils.initPreviewSizes()
        // Hidden first, so the VISIBLE check below shows that start made the overlay visible.
        filterView.visibility = View.GONE
        source.setFilterView(filterView)
        source.setupConfig(context)

        // With -1 and both cameras present, the front camera is chosen, with the 1280x960 size
        // registered for it.
        source.start(SurfaceView(context).holder, -1, context)

        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, source.facing)
        assertEquals(1280 to 960, source.previewSize.let { it.width to it.height })
        assertEquals(View.VISIBLE, filterView.visibility)
    }

    @Test
    fun switchingCamerasMirrorsTheFilterOnlyForTheFrontOne() {
        source.setFilterView(filterView)
        source.setupConfig(context)

        // Facing starts on the front camera here, so the first toggle goes to the back one; the
        // filter is mirrored, with scaleX -1, only while the front camera runs.
        source.toggleFacing(SurfaceView(context).holder, context)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, source.facing)
        assertEquals(1f, filterView.scaleX)

        source.toggleFacing(SurfaceView(context).holder, context)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, source.facing)
        assertEquals(-1f, filterView.scaleX)

        source.toggleFacing(SurfaceView(context).holder, context)
        // Release puts facing back to the front camera even after a toggle to the back one, so the
        // next test starts from the same side.
        source.release()
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, source.facing)
    }

    @Test
    fun withoutTheCameraPermissionNoCameraStarts() {
        source.setFilterView(filterView)
        filterView.visibility = View.GONE
        source.setupConfig(context)

        source.start(SurfaceView(context).holder, -1, context)

        // Refused before the overlay is shown or a camera is built.
        assertEquals(View.GONE, filterView.visibility)
    }
}
