/*
 * Looks up a drawable resource id by name in the view's own package.
 */
package app.mvi

import android.view.View

class DrawableResolver(private val view: View) {

    fun getDrawableId(name: String) = view.resources.getIdentifier(
        name,
        "drawable",
        view.context.packageName,
    )
}
