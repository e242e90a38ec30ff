/*
 * Declares a suspending source that supplies Settings2 configuration to callers.
 */
package app.config

import app.alerts.model.Settings2

interface ConfigSource {
    suspend fun fetchConfig(): Settings2
}
