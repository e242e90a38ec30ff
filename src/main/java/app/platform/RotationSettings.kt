/*
 * Reports whether system auto-rotate is on, treating a missing setting as off.
 */
package app.platform

import android.content.Context
import android.provider.Settings
import rotation.RotationSetting

class RotationSettings(private val context: Context) : RotationSetting {

    override fun isRotationEnabled(): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

    companion object
}
