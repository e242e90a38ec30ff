/*
 * Hardware bitmap policy that answers both the per-size and overall checks with one fixed flag.
 */
package app.imagepipeline

import coil.size.Size

internal class AllowHardwarePolicy(private val allowHardware: Boolean) : HardwareBitmapPolicy() {

    override fun isHardwareAllowedFor(size: Size): Boolean = allowHardware

    override val isHardwareAllowed: Boolean
        get() = allowHardware
}
