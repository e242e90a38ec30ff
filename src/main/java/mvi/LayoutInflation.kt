package mvi

import android.view.View
import android.view.ViewGroup
import app.mvi.inflateLayout as inflateInto

/** Inflates layout into parent (attached) and returns the inflated view. */
fun inflateLayout(parent: ViewGroup, layout: Int): View? = parent.inflateInto(layout)
