/*
 * Implements CommunitiesRepository by forwarding each call to one of three injected APIs and
 * returning that API's result unchanged.
 */
package communities

import app.alerts.model.QuestionList
import app.alerts.model.TagItem
import community.CommunityDetailsApi
import community.CommunityListApi
import subscribe.FollowTagApi

/**
 * Each call goes to its API; nothing is cached here.
 */
class CommonCommunitiesRepository(
    private val featuredCommunitiesApi: CommunityListApi,
    private val communityDetailsApi: CommunityDetailsApi,
    private val subscribeCommunityApi: FollowTagApi,
) : CommunitiesRepository {

    /**
     * The featured list takes no input, so Unit is passed.
     */
    override suspend fun getFeaturedCommunities(): QuestionList = featuredCommunitiesApi.execute(Unit)

    /**
     * The community string is the API's whole input, and its possibly null TagItem is returned as
     * is.
     */
    override suspend fun getCommunityDetails(community: String): TagItem? = communityDetailsApi.execute(community)

    override suspend fun updateSubscription(userId: String, community: String, isFollowing: Boolean) {
        // isFollowing becomes value, with the user as ownUserId and the community as targetId.
        subscribeCommunityApi.execute(FollowTagApi.Input(ownUserId = userId, targetId = community, value = isFollowing))
    }
}
