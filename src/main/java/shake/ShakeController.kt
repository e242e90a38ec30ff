/*
 * Exposes shake state as a StateFlow, with start, stop and reset commands.
 */
package shake

import app.state2.ShakeState
import kotlinx.coroutines.flow.StateFlow

interface ShakeController {
    val state: StateFlow<ShakeState>

    fun startShaking()

    fun stop()

    fun reset()
}
