/*
 * Contract for tracking app sessions across visibility changes and launch sources.
 */
package app.startup

import enums.LaunchSource

interface SessionTracker {
    fun startSession()
    fun onVisibilityChanged(inBackground: Boolean)
    fun reset()
    fun setSource(source: LaunchSource)
}
