/*
 * Holds one process-wide store, built by createAppStore when the object is first accessed.
 */
package redux

import app.state2.MainState

object AppStoreHolder
{
    val store : ReduxStore<MainState> = createAppStore()
}
