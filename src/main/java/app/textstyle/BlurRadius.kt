package app.textstyle

/**
 * A shadow layer with radius 0 draws no shadow at all on Android, while a Compose shadow with
 * blur 0 means a sharp shadow: 0 is sent as the smallest positive radius instead.
 */
fun correctBlurRadius(blurRadius: Float): Float =
    if (blurRadius <= 0f) Float.MIN_VALUE else blurRadius
