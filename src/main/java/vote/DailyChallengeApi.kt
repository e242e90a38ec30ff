/*
 * Declares a suspending use case that takes no input and yields one FeedItem.
 */
package vote

import app.alerts.model.FeedItem
import app.network.SuspendUseCase

interface DailyChallengeApi : SuspendUseCase<Unit, FeedItem>
