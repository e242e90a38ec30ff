/*
 * Fetches a platform-specific string through the API, parses it into a map kept in memory, and
 * exposes it wrapped as VersionInfo.
 */
package app.featureflags

import app.parsers.MapParser
import app.platform2.PlatformProvider
import app.version.VersionInfo
import featureflags.FeatureFlagsApi

class AppVersionRequirementsLoader(
    private val api: FeatureFlagsApi,
    private val parser: MapParser,
    private val platformUtils: PlatformProvider,
) {
    private var requirements: Map<String, Any>? = null

    suspend fun fetch() {
        val platform = platformUtils.platform
        val featureFlagsString = api.execute(platform)
        requirements = parser.parse(featureFlagsString)
    }

    fun getRequirements() : VersionInfo? {
        // This is null until fetch has stored a parsed map, and each call builds a new
        // VersionInfo.
        return requirements?.let { VersionInfo(it) }
    }
}
