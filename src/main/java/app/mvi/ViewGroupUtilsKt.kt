/*
 * Inflates a layout into this group; a null id returns null.
 */
package app.mvi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflateLayout(layout: Int?): View? = layout?.let {
    LayoutInflater.from(context).inflate(it, this, true)
}
