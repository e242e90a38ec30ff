/*
 * Contract for the levels screen: register a state listener, then request a load.
 */
package app.levels

import app.state2.LevelsState

interface LevelsViewModelApi {

    fun subscribe(callback: (LevelsState) -> Unit)
    fun loadLevels()

}
