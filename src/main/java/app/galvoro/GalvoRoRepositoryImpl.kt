/*
 * Passes each GalvoRo repository call straight to its API; the daily challenge API is called with
 * Unit because it takes no input.
 */
package app.galvoro

import app.alerts.model.FeedItem
import vote.DailyChallengeApi
import vote.GalvoRoApi

class GalvoRoRepositoryImpl(private val galvoRoApi: GalvoRoApi, private val dailyChallengeApi: DailyChallengeApi) : GalvoRoRepository {
    override suspend fun getGalvoRo(groupId: String) = galvoRoApi.execute(groupId)
    override suspend fun getDailyChallenge() = dailyChallengeApi.execute(Unit)
}
