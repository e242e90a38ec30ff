/*
 * Pairs a step number with a callback that receives that same number.
 */
package app.stepper

data class Step(val step: Int, val callback: (step: Int) -> Unit) {
    
    fun dispatchCallback() {
        callback.invoke(step)
    }
}
