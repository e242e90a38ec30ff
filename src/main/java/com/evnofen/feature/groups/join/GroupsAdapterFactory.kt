/*
 * Returns a new GroupsAdapter on each call, serving as JoinGroupsView's lazy initializer.
 */
package com.evnofen.feature.groups.join

import adapters.GroupsAdapter

internal object GroupsAdapterFactory : () -> GroupsAdapter {
    override fun invoke() = GroupsAdapter()
}
