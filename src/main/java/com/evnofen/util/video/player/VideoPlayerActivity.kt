/*
 * Hosts the video player fragment in a full-screen activity and steers its orientation from intent
 * extras and the device sensor. onCreate reads the rotation mode and the fullscreen mode, starts a
 * sensor listener, and adds the fragment only on first creation. The sensor listener hands
 * orientation back to the sensor when the device is held sideways and system auto-rotate is on. A
 * later return to portrait in rotation mode resets the requested orientation through
 * onBackPressed.
 */
package com.evnofen.util.video.player

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import tv.superawesome.sdk.publisher.videoPlayer.FullscreenMode

class VideoPlayerActivity : Hilt_VideoPlayerActivity(R.layout.activity_video_player) {

    /**
     * Read from the "video_rotation_mode" extra in onCreate, defaulting to false;
     * onConfigurationChanged acts on portrait only while it is true.
     */
    private var rotationModeEnabled: Boolean = false
    private var orientationListener: OrientationEventListener? = null

    private fun applyFullscreenOrientation() {
        // A missing extra falls back to ANY, which maps to plain SENSOR like any mode other than
        // PORTRAIT or LANDSCAPE.
        val fullscreenMode = FullscreenMode.fromValue(
            intent.getIntExtra("video_fullscreen_mode", FullscreenMode.ANY.value)
        )
        requestedOrientation = when (fullscreenMode) {
            FullscreenMode.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            FullscreenMode.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    @Override
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (
            newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
            && rotationModeEnabled
        ) {
            // Here onBackPressed only sets the requested orientation to UNSPECIFIED.
            onBackPressed()
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationListener = object : OrientationEventListener(this@VideoPlayerActivity) {
            override fun onOrientationChanged(orientation: Int) {
                // Bounds are exclusive, so 85 counts as near 90 (80 < 85 < 100) but 80 does not. A
                // missing ACCELEROMETER_ROTATION setting reads as 0, which counts as auto-rotate
                // off.
                if (
                    (isNearAngle(orientation, 90, 10) || isNearAngle(orientation, 270, 10))
                    && Settings.System.getInt(
                        this@VideoPlayerActivity.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION,
                        0
                    ) == 1
                ) {
                    this@VideoPlayerActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }

            private fun isNearAngle(angle: Int, target: Int, epsilon: Int): Boolean {
                return angle > target - epsilon && angle < target + epsilon
            }
        }

        rotationModeEnabled = intent.getBooleanExtra("video_rotation_mode", false)
        applyFullscreenOrientation()

        if (
            orientationListener?.canDetectOrientation() == true
        ) {
            orientationListener?.enable()
        }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fragment_container, VideoPlayerFragment::class.java, null, null)
                .commit()
        }
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        orientationListener = null
    }

    @Override
    override fun onBackPressed() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
