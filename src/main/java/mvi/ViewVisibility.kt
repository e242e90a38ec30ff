package mvi

import android.view.View
import app.mvi.setInvisible as setShownIf

/** setInvisible(view, true) shows the view and false hides it, keeping its space (app.mvi's rule). */
fun setInvisible(view: View, invisible: Boolean) = view.setShownIf(invisible)
