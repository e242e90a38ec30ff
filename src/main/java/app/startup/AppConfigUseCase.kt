/*
 * Contract for a suspending fetch of app configuration.
 */
package app.startup

interface AppConfigUseCase {
    suspend fun fetch()
}
