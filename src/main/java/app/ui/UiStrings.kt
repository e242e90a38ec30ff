package app.ui

import com.jalromex.popjam.R

/**
 * Resource ids the view states show: background picker section titles, the dark-mode switch's
 * labels (DarkModeSwitch shows them as its text) and the sign-up issue messages.
 */
object UiStrings {
    const val COLOR_SECTION_TITLE = R.string.background_picker_colors
    const val PATTERN_SECTION_TITLE = R.string.background_picker_patterns
    const val THEME_DARK = R.string.theme_dark
    const val THEME_LIGHT = R.string.theme_light
    const val AGE_ISSUE = R.string.sign_up_issue_age
    const val COLLECTION_ISSUE = R.string.sign_up_issue_collection
    const val COMMUNITY_ISSUE = R.string.sign_up_issue_community
    const val CREATIVITY_ISSUE = R.string.sign_up_issue_creativity
    const val DELIVERY_ISSUE = R.string.sign_up_issue_delivery
}
