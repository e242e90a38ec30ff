/*
 * Contract for checking whether now falls in an active period.
 */
package period

interface PeriodChecker {

    fun isActiveNow(): Boolean
    
    fun getStartDay(): Int
    
    fun getEndDay(): Int
}
