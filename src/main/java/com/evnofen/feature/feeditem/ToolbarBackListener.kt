/*
 * Finishes the given FeedItemActivity whenever invoked with a clicked view.
 */
package com.evnofen.feature.feeditem

import android.view.View

internal class ToolbarBackListener(private val activity: FeedItemActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.finish()
    }
}
