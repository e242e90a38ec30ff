package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser

/**
 * Holds parser-level SerializedGroup objects, not the Group interface.
 */
interface GroupList {
    val groups: List<GroupParser.SerializedGroup>
    // The group list APIs hand on the groups through list().
    fun list(): List<Group> = groups
}
