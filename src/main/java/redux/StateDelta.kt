/*
 * Compares an old and an updated state and lists the parts to report as changed.
 */
package redux

fun interface StateDelta<S : UiState> {
    fun computeDelta(old : S, updated : S) : List<UiState>
}
