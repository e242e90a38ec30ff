/*
 * Contract for the age screen: age input, skip toggle, state listener, sync with a completion
 * callback, and start or stop.
 */
package age

import app.state2.QuavoLinState

interface QuavoLinViewModel {
    fun setAge(age: Int)
    fun subscribe(callback: (QuavoLinState) -> Unit)
    fun setAgeSkipped(skipped: Boolean)
    fun syncAge()
    fun setOnSyncComplete(callback: () -> Unit)
    fun start()
    fun stop()
}
