/*
 * Given a context, returns the function that folds an action into the next state.
 */
package redux

fun interface Reducer<C : UiState, S> {
    fun reduce(context: C) : (S, Action) -> S
}
