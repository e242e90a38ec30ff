/*
 * Receives a group together with whether it was selected or deselected.
 */
package groups

import app.alerts.model.Group

interface GroupSelectionHandler {
    fun onGroupSelected(category: Group, selected: Boolean)
}
