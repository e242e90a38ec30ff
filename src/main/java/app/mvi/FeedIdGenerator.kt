package app.mvi

import android.view.View

/** Hands feed rows' inner views an id of their own, so that a recycled row keeps no other row's state. */
object FeedIdGenerator {

    fun generateId(): Int = View.generateViewId()

    fun generate(): Int = generateId()
}
