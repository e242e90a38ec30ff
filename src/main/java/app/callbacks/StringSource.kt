/*
 * Functional interface whose implementations pass a requested string to the callback.
 */
package app.callbacks

fun interface StringSource {
    fun requestString(callback: (String) -> Unit)
}
