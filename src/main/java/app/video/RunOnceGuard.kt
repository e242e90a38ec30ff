/*
 * Runs the first callback once, and if it throws, a later call retries.
 */
package app.video

class RunOnceGuard(private var hasRun: Boolean = false) {
    fun runOnce(callback: () -> Unit) {
        if (!hasRun) {
            callback()
            hasRun = true
        }
    }
}
