/*
 * Wraps a Group as GroupContent; equality follows the wrapped group.
 */
package app.copy

import app.alerts.model.Group
import app.alerts.model.GroupContent

data class CopiedGroupGallerySectionData(override val group: Group) : GroupContent
