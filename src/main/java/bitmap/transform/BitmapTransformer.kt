/*
 * Contract for named suspend operations that turn a bitmap and a target Size into a bitmap.
 */
package bitmap.transform

import android.graphics.Bitmap
import app.alerts.model.Size

interface BitmapTransformer {
    val name: String
    suspend fun transform(input: Bitmap, size: Size): Bitmap
}
