/*
 * Callbacks for opening a group, its feed, or its leave-group screen by id.
 */
package com.evnofen.feature.groups.navigation

interface GroupNavigationListener {

    fun openGroup(groupId: String)

    fun openFeed(groupId: String)

    fun openLeaveGroup(groupId: String)
}
