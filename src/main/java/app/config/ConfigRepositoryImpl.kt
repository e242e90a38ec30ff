/*
 * Serves ConfigSource by running the platform config API with Unit and returning its Settings2.
 */
package app.config

import app.alerts.model.Settings2
import platformconfig.PlatformConfigApi

class ConfigRepositoryImpl(private val configApi: PlatformConfigApi): ConfigSource {

    override suspend fun fetchConfig(): Settings2 {
        return configApi.execute(Unit)
    }
}
