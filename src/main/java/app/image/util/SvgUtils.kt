package app.image.util

import android.graphics.Bitmap
import android.os.Build
import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/** The config a bitmap drawn on a software canvas can use: a hardware config becomes ARGB_8888. */
fun Bitmap.Config.toBitmapConfig(): Bitmap.Config =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else this

/** The pixels of a set dimension; an undefined one is the smallest (FILL) or largest (FIT) size. */
fun Dimension.toPx(scale: Scale): Float = pxOrElse {
    when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}.toFloat()
