/*
 * Serves hashtag, group, profile-reply and home-post feeds by calling the matching FeedApi, then
 * passing the returned items through toFeedResult with a FeedsStateId built from the feed key and
 * a placement. That merge both reads and prunes feedCache, so each fetch also changes cache state.
 * Hashtag and group feeds keep merge order, while profile and home feeds are sorted newest first.
 */
package app.feed7

import app.alerts.model.SearchMap
import app.errors.MissingUserIdException
import app.feed2.FeedStore
import app.groups.api.GroupViewUseCase
import app.state2.FeedsStateId
import app.state2.FeedPath as PlacementType
import feed.FeedApi
import settings.FileSettings

/**
 * feedCache is read and pruned by the inherited toFeedResult; the two FileSettings values are
 * interface overrides.
 */
internal class CommonFeedRepository(
    private val communityFeed: FeedApi,
    private val getGroupFeedApi: FeedApi,
    private val getProfileFeedApi: FeedApi,
    private val getHomeFeedApi: FeedApi,
    private val getProfileVideoFeedApi: FeedApi,
    private val setLastViewedApi: GroupViewUseCase,
    override val feedCache: FeedStore,
    override val secretFontsLoader: FileSettings,
    override val secretColoursLoader: FileSettings,
) : HashTagFeedRepository,
    UserRepliesApi,
    UserPostsApi,
    BaseFeedRepository,
    GroupFeedApi,
    CachedFeedRepository {

  override suspend fun fetchHashTagFeed(tag: String, limit: Int, lastId: String?): SearchMap = run {
    val response = communityFeed.execute(FeedApi.Input(tag, limit, lastId))
    val placement = PlacementType.HashTag
    val feedId = FeedsStateId(tag, placement)
    // With sort false, results are remote items followed by surviving cached items in the order
    // getAll returned them.
    toFeedResult(response.items, feedId, false)
  }

  override suspend fun fetchGroupFeed(
      groupId: String,
      limit: Int,
      lastId: String?,
      lastEngagementId: String?,
      hybrid: Boolean,
  ): SearchMap = run {
    val placementType = PlacementType.Community
    val feedId = FeedsStateId(groupId, placementType)
    val input = FeedApi.Input(groupId, limit, lastId, lastEngagementId, hybrid)
    val result = getGroupFeedApi.execute(input)
    val items = result.items
    toFeedResult(items, feedId, false)
  }

  @Throws(MissingUserIdException::class)
  override suspend fun fetchUserReplies(userId: String, limit: Int, lastId: String?): SearchMap {
      // An empty userId throws before any request is made, so no cache reads or removals happen.
      if (userId.isEmpty()) throw MissingUserIdException()
      val feedIdentifier = userId
      val input = FeedApi.Input(
          feedIdentifier = feedIdentifier,
          limit = limit,
          lastId = lastId,
      )
      val response = getProfileFeedApi.execute(input)
      val listToCache = response.items
      return toFeedResult(listToCache, FeedsStateId(userId, PlacementType.Profile), true)
  }

  @Throws(MissingUserIdException::class)
  override suspend fun fetchUserPosts(userId: String, limit: Int, lastId: String?): SearchMap {
      if (userId.isEmpty()) throw MissingUserIdException()
      val result = getHomeFeedApi.execute(
          FeedApi.Input(
              feedIdentifier = userId,
              limit = limit,
              lastId = lastId,
          ),
      )
      // Stored under the Home placement, keyed by the same userId.
      return toFeedResult(
          result.items,
          FeedsStateId(userId, PlacementType.Home),
          true,
      )
  }

  /**
   * Sends only the group and item ids to GroupViewUseCase and touches no cache.
   */
  override suspend fun fetchGroupFeedItem(groupId: String, feedItemId: String) {
    val input = GroupViewUseCase.GroupViewInput(groupId, feedItemId)
    setLastViewedApi.execute(input)
  }
}
