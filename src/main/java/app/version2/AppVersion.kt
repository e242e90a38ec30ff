/*
 * Parses a dotted version string into three numeric parts, then orders, compares and hashes
 * versions by packing those parts into one int.
 */
package app.version2

class AppVersion(versionString: String): Comparable<AppVersion> {
    companion object {}

    private val components = versionString.split(".")
    private val major = components.getOrNull(0)?.toIntOrNull() ?: 0
    private val minor = components.getOrNull(1)?.toIntOrNull() ?: 0
    private val patch = components.getOrNull(2)?.toIntOrNull() ?: 0

    private val code: Int = pack(major, minor, patch)

    // Packs the three components into one int, one byte each, so versions compare numerically
    private fun pack(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // For example, 1.2.3 packs to 65536 + 512 + 3 = 66051.
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppVersion)
            return false

        return code == other.code
    }

    override fun compareTo(other: AppVersion): Int {
        // Packed codes stay below 2^24, so the subtraction cannot overflow.
        return code - other.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String = "$major.$minor.$patch"
}
