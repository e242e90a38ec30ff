/*
 * Implements UserRelationApi by wrapping each call's two ids in the matching use case's Input and
 * executing it. Each method uses its own dependency, one each for report, block and follow, and
 * the methods share no state and need no call order.
 */
package app.user2

import app.block.BlockUserApi
import app.followuser.FollowUserUseCase
import app.report.ReportUseCase

class UserRelationRepository(
    private val followUserApi: FollowUserUseCase,
    private val reportUserApi: ReportUseCase,
    private val blockUserApi: BlockUserApi
): UserRelationApi{
    override suspend fun reportUser(userId: String, reportedUserId: String) {
        val input = ReportUseCase.Input(userId, reportedUserId)
        reportUserApi.execute(input)
    }

    override suspend fun blockUser(userId: String, blockedUserId: String) {
        val input = BlockUserApi.Input(userId, blockedUserId)
        blockUserApi.execute(input)
    }

    /**
     * One call serves both following and unfollowing; the isFollow flag goes into the input
     * unchanged.
     */
    override suspend fun followUser(userId: String, friendId: String, isFollow: Boolean) {
        val input = FollowUserUseCase.Input(userId, friendId, isFollow)
        followUserApi.execute(input)
    }
}
