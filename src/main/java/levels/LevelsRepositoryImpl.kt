/*
 * Fetches level sections by running the levels API with Unit, since the request needs no input.
 */
package levels

import app.alerts.model.GroupSection
import levels2.LevelsApi

class LevelsRepositoryImpl(
    private val levelsApi: LevelsApi
) : LevelsRepository {
    override suspend fun getLevels(): List<GroupSection> {
        return levelsApi.execute(Unit)
    }
}
