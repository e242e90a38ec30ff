package app.imagepipeline

import coil.size.Size

/**
 * Decides whether hardware bitmaps are allowed, both overall and per size.
 */
sealed class HardwareBitmapPolicy {

    /** This is a checked-per-request check. */
    abstract fun isHardwareAllowedFor(size: Size): Boolean

    /** This is an overall kind of check. */
    abstract val isHardwareAllowed: Boolean
}
