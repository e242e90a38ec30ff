package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupFeedOnboardingView and GroupNavigationActivity and LeaveGroupView.
 */
object GroupResourceIds {
    const val cancelButton = R.id.cancel_button
    const val groupContent = R.id.group_content
    const val okButton = R.id.ok_button
    const val stepOne = R.id.step_one
}
