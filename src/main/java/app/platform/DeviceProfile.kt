/*
 * Describes the device for labels: API level as title, phone or tablet as subtitle, lowercased
 * maker and model as footer, and a fixed platform description.
 */
package app.platform

import android.os.Build
import android.util.DisplayMetrics
import app.model.LabelSource
import java.util.Locale
import javax.inject.Inject
import kotlin.math.pow

class DeviceProfile @Inject constructor(private val displayMetrics: DisplayMetrics) : LabelSource {

    override val title: String
        get() {
            return Build.VERSION.SDK_INT.toString()
        }

    override val subtitle: String
        get() = if (isTablet()) "tablet" else "phone"

    override val footer: String
        get() {
            val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
            val model = Build.MODEL.lowercase(Locale.ROOT)

            // A model that already names its maker is used alone, so acme with acme x1 and acme
            // with x1 both give acme x1.
            return if (model.contains(manufacturer)) {
                model
            } else {
                "$manufacturer $model"
            }
        }

    override val description: String = "android"

    private fun isTablet(): Boolean {
        // Compute the screen size
        val screenWidth = displayMetrics.widthPixels.toDouble() / displayMetrics.densityDpi
        val screenHeight = displayMetrics.heightPixels.toDouble() / displayMetrics.densityDpi
        return Math.sqrt(screenWidth.pow(2.0) + screenHeight.pow(2.0)) >= 6
    }

    companion object
}
