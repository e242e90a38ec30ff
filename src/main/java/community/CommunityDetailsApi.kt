/*
 * Contract for a suspending lookup that turns a tag name into one tag item.
 */
package community

import app.alerts.model.TagItem
import app.network.SuspendUseCase

interface CommunityDetailsApi : SuspendUseCase<String, TagItem>
