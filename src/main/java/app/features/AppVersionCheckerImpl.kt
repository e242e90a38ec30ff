/*
 * Compares the app's own version against remotely loaded requirements: isUpdateRequired uses the
 * suggested version, isUpdateAvailable the mandatory one, and refreshRequirements reloads them
 * through the loader.
 */
package app.features

import app.featureflags.AppVersionRequirementsLoader
import app.version2.AppVersion

class AppVersionCheckerImpl(
    private val appVersion: String,
    private val remoteAppVersionRequirementsLoader: AppVersionRequirementsLoader
) : AppVersionChecker {
    /**
     * False when the loader has no requirements yet.
     */
    override fun isUpdateRequired(): Boolean =
        remoteAppVersionRequirementsLoader.getRequirements()?.let { it.suggested > AppVersion(appVersion) } ?: false

    override fun isUpdateAvailable(): Boolean =
        remoteAppVersionRequirementsLoader.getRequirements()?.let { it.mandatory > AppVersion(appVersion) } ?: false

    override suspend fun refreshRequirements() {
        remoteAppVersionRequirementsLoader.fetch()
    }
}
