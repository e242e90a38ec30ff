/*
 * Functional interface that renders a view state of type T.
 */
package app.mvi

fun interface ViewStateRenderer<T> {

    fun render(viewState: T)
}
