/*
 * Exposes a bundle id, a version string and an internal-build flag.
 */
package app.bundle

interface BundleInfo {
    fun isInternalBuild(): Boolean
    fun getBundleId(): String
    fun getVersion(): String
}
