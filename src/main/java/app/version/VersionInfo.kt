/*
 * Reads the suggested and mandatory versions from a map and parses each into an AppVersion once,
 * at construction.
 */
package app.version

import app.version2.AppVersion

class VersionInfo(map: Map<String, Any?>) {
    private val raw: Map<String, Any?> = map
    // Missing version entries fall back to "0.0.0"
    private val values: Map<String, Any?> = raw.withDefault {"0.0.0"}
    private val mandatoryVersion: String by values

    private val suggestedVersion: String by values
    /**
     * values must stay declared above this line, because these initializers read the delegated
     * properties while the object is being built.
     */
    val suggested: AppVersion = AppVersion(suggestedVersion)
    val mandatory: AppVersion = AppVersion(mandatoryVersion)

}
