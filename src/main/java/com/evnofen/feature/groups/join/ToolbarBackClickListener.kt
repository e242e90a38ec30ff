/*
 * Toolbar left-button action that exits JoinGroupsActivity, dismissing onboarding before
 * finishing.
 */
package com.evnofen.feature.groups.join

import android.view.View

internal class ToolbarBackClickListener(
    private val activity: JoinGroupsActivity,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.exit()
    }
}
