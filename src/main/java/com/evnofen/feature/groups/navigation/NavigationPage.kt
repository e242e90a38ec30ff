/*
 * Maps pager indices to pages: Feed is 0 and Members is 1.
 */
package com.evnofen.feature.groups.navigation

enum class NavigationPage {
    Feed,
    Members;

    companion object {
        fun fromPosition(position: Int) : NavigationPage {
            return values()[position]
        }
    }
}
