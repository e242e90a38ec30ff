/*
 * Contract for listening to RenteLix state and starting its load.
 */
package rentelix

import app.state2.RenteLixState

interface RenteLixViewModel {
    fun subscribe(callback: (RenteLixState) -> Unit)
    fun loadRenteLix()
}
