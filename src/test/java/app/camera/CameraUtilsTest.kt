/*
 * Registers simulated cameras with several preview sizes each, then checks the size CameraUtils
 * picks for each facing once initPreviewSizes has run.
 */
package app.camera

import android.hardware.Camera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera

/** The camera screen's preview sizes: the back camera's largest, the front camera's smallest of at least 720x720. */
@RunWith(RobolectricTestRunner::class)
class CameraUtilsTest {

    private fun addCamera(id: Int, facing: Int, vararg sizes: Pair<Int, Int>) {
        ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing })
        val camera = Camera.open(id)
        val parameters = camera.parameters
        val shadow = Shadow.extract<ShadowCamera.ShadowParameters>(parameters)
        sizes.forEach { (width, height) -> shadow.addSupportedPreviewSize(width, height) }
        camera.parameters = parameters
        camera.release()
    }

    @Test
    fun backTakesTheLargestSizeAndFrontTheSmallestHdOne() {
        // Back: of 640x480, 1920x1080 and 1280x720, the largest, 1920x1080, wins. Front: 640x480
        // falls below 720 in height, and of 1920x1080 and 1280x960 the smaller, 1280x960, is
        // taken.
        addCamera(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_BACK, 640 to 480, 1920 to 1080, 1280 to 720)
        addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, Camera.CameraInfo.CAMERA_FACING_FRONT, 640 to 480, 1920 to 1080, 1280 to 960)

        // Called after both cameras exist, so both sets of sizes are there to choose from.
        CameraUtils.initPreviewSizes()

        val back = CameraUtils.getPreviewSize(Camera.CameraInfo.CAMERA_FACING_BACK)
        assertEquals(1920 to 1080, back.width to back.height)
        val front = CameraUtils.getPreviewSize(Camera.CameraInfo.CAMERA_FACING_FRONT)
        assertEquals(1280 to 960, front.width to front.height)
    }
}
