/*
 * Returns the content frame's first child as a ViewGroup, or null when it is missing.
 */
package app.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun Activity.findRootViewGroup(): ViewGroup? =
    (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0) as ViewGroup?
