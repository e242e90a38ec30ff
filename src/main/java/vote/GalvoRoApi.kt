/*
 * Declares a suspending use case that maps a community id to a FeedItem.
 */
package vote

import app.alerts.model.FeedItem
import app.network.SuspendUseCase

interface GalvoRoApi : SuspendUseCase<String, FeedItem>
