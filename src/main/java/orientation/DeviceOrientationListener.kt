/*
 * Turns device orientation readings into a portrait callback, fired only when the angle is near
 * upright or upside down and the rotation setting allows rotation.
 */
package orientation

import android.content.Context
import android.view.OrientationEventListener
import rotation.RotationSetting

class DeviceOrientationListener(
    private val context: Context,
    private val orientationUtils: RotationSetting,
) : OrientationEventListener(context) {

    /**
     * Invoked on every qualifying reading, so it may fire many times while the device stays in
     * portrait.
     */
    var orientationCallback: OrientationCallback? = null

    override fun onOrientationChanged(orientation: Int) {
        if (isPortraitOrientation(orientation)) {
            orientationCallback?.onPortraitOrientation()
        }
    }

    private fun isPortraitOrientation(orientation: Int) =
        orientation != OrientationEventListener.ORIENTATION_UNKNOWN
                && (isWithinRange(orientation, 0, 10) || isWithinRange(orientation, 360, 10) || isWithinRange(orientation, 180, 10))
                && orientationUtils.isRotationEnabled()

    private fun isWithinRange(value: Int, target: Int, epsilon: Int) =
        value > target - epsilon && value < target + epsilon

    interface OrientationCallback {
        fun onPortraitOrientation()
    }

    companion object
}
