/*
 * Contract for the splash sequence: listener setters, the update requirement lookup and a
 * first-install hook.
 */
package app.splash

interface SplashFlow {
    fun startup()

    fun setOnStartupListener(listener: () -> Unit)

    fun getUpdateRequirement(): UpdateRequirement

    fun setOnReadyListener(listener: () -> Unit)

    fun stop()

    fun interface FirstInstallChecker {
        fun onFirstInstall()
    }
}
