/*
 * Measures the square camera view at an exact tall size and asks a camera view that was never laid
 * out for a photo. The tests check the square size and the failure passed to the response
 * callback.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import camerasupport.CameraException
import com.jalromex.popjam.server.new_structure.interfaces.IResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CameraViewTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theSquareCameraViewTakesTheShorterSide() {
        val view = SquareCameraView(app)
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // From 1080 by 1920, the shorter side, 1080, becomes both width and height.
        assertEquals(1080, view.measuredWidth)
        assertEquals(1080, view.measuredHeight)
    }

    @Test
    fun aPhotoTakenBeforeTheViewIsLaidOutFails() {
        val failures = mutableListOf<Exception>()
        CameraView(app).takePhoto(object : IResponse<String> {
            // A success fails the test outright by throwing.
            override fun callSucceeded(result: String) = error("no photo without a preview")
            override fun callFailed(e: Exception) { failures += e }
            override fun requestFinished() {}
        })
        // single() also fails unless exactly one failure arrived.
        assertTrue(failures.single() is CameraException)
        assertEquals("parent size not set or already taking picture", failures.single().message)
    }
}
