/*
 * Gives the profile screens' view ids short constant names. Each is the app-wide R.id, so
 * backButton finds any view with id back_button in the inflated layout.
 */
package com.evnofen.feature.profile

import com.jalromex.popjam.R

/**
 * Resource ids of ProfileActionsActivity and SearchFriendsView.
 */
object ProfileIds {
    const val backButton = R.id.back_button
    const val emptySearchView = R.id.empty_search_view
    const val primaryButton = R.id.primary_button
    const val searchBox = R.id.search_box
    const val secondaryButton = R.id.secondary_button
    const val suggestionsView = R.id.suggestions_view
}
