/*
 * Supplies the fragments for a group's tabs. configure stores the group, the id and the
 * newlyCreated flag. getCount shows every NavigationPage once either the group's id or groupId is
 * known, and none otherwise. getItem maps the position to a tab: Feed gets a GroupFeedFragment and
 * every other tab a GroupMembersFragment. Each fragment is built with its no-arg constructor and
 * receives the stored values under the same keys that GroupNavigationActivity reads.
 */
package com.evnofen.feature.groups.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import base.BaseFragment
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import app.groupdetail.GroupFeedFragment
import feature.groups.members.GroupMembersFragment
import app.alerts.model.Group
import com.evnofen.feature.groups.navigation.NavigationPage as GroupTab

class GroupPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    private var group: Group? = null

    private var newlyCreated: Boolean = false

    private var groupId: String? = null

    /**
     * Only stores values; getCount and getItem read them on their next call.
     */
    fun configure(group: Group?, newlyCreated: Boolean, groupId: String?) {
        this.group = group
        this.newlyCreated = newlyCreated
        this.groupId = groupId
    }

    // Page count: no pages until a group is known
    override fun getCount(): Int {
        // For example, group null and groupId "g1" gives every tab, while both null gives 0.
        val pager = if (group?.id != null || groupId != null) {
            GroupTab.values().size
        } else {
            0
        }
        return pager
    }

    // Page fragment for the given position
    override fun getItem(position: Int): Fragment {
        return when (GroupTab.fromPosition(position)) {
            GroupTab.Feed -> newFragment<GroupFeedFragment>()
            else -> newFragment<GroupMembersFragment>()
        }
    }

    private inline fun <reified T : BaseFragment> newFragment(): Fragment {
        // Reflection requires a public no-arg constructor; getConstructor throws otherwise.
        return T::class.java.getConstructor().newInstance().apply {
            arguments = Bundle().apply {
                // A null group or id is left out of the bundle, while newlyCreated is always
                // written.
                group?.let { putParcelable("group", GroupParcelable(it)) }
                groupId?.let { putString("groupId", it) }
                putBoolean("newlyCreated", newlyCreated)
            }
        }
    }
}
