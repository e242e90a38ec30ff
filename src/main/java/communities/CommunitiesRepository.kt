package communities

import app.alerts.model.QuestionList
import app.alerts.model.TagItem

/**
 * The featured communities, one community's details, and following or unfollowing one.
 */
interface CommunitiesRepository {
    suspend fun getFeaturedCommunities(): QuestionList

    suspend fun getCommunityDetails(community: String): TagItem?

    suspend fun updateSubscription(userId: String, community: String, isFollowing: Boolean)
}
