/*
 * Replaces Kotlin's platform hook for suppressed exceptions with an Android-aware version that
 * reads the SDK level once, by reflection. When the level is below 19, the call goes to the base
 * implementation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package util.errors

/** Uses [Throwable.addSuppressed] when the SDK level is unknown or at least 19. */
@Suppress("unused")
open class ThrowableSuppressionStrategy : kotlin.internal.PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (sdkIsNullOrAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun sdkIsNullOrAtLeast(version: Int): Boolean =
        SdkVersion.SDK_INT == null || SdkVersion.SDK_INT!! >= version

    private object SdkVersion {
        /**
         * Computed once, on first use. A missing Build class, as on a plain JVM, any reflection
         * error, or a value of zero or less all give null.
         */
        val SDK_INT = run {
            val version = try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                val field = clazz.getField("SDK_INT")
                field.get(null) as? Int
            } catch (t: Throwable) {
                null
            }
            if (version == null || version <= 0) {
                null
            } else {
                version
            }
        }
    }
}
