/*
 * Holds a fixed bundle id and version, reports the version cut at its first hyphen, and treats an
 * id containing "internal" or "staging" as an internal build.
 */
package app.bundle

class BundleInfoImpl(
    private val bundleId: String,
    private val version: String
) : BundleInfo {

    override fun getVersion(): String {
        return stripVersionSuffix(version)
    }

    override fun getBundleId(): String {
        return bundleId
    }

    override fun isInternalBuild(): Boolean {
        // Both checks lowercase the id first, so "App.Staging" also counts as internal.
        return bundleId.lowercase().contains("internal")
                || bundleId.lowercase().contains("staging")
    }

    companion object {
        // Keeps only the part of the version before the first "-".
        private fun stripVersionSuffix(string: String): String {
            return try {
                string.split("-").let {
                    // For example "1.2-rc-3" becomes "1.2".
                    if (it.isEmpty()) string else it[0]
                }
            } catch (ignore: Throwable) {
                string
            }
        }
    }
}
