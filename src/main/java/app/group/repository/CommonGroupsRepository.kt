/*
 * Serves group data by sending each read to its own API object and passing the returned groups
 * through applyCache. That step sets a generated online-member count on every group and then
 * applies image URLs from a local group cache. The online count comes from the member count, the
 * local hour, weekday versus weekend, a random generator seeded with the timestamp, and an
 * experiment multiplier from ixdaVel. Membership changes and member pages go straight to their
 * APIs and skip the cache step. applyCache also deletes cache entries it finds stale, so plain
 * reads can change the shared CachedGroupStore.
 */
package app.group.repository

import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi
import app.copy.withImageSrc
import app.copy.withOnlineMemberCount
import app.features.IxdaVel
import app.cache3.CachedGroup
import app.cache3.CachedGroupStore
import app.alerts.model.Group
import app.alerts.model.User2
import app.groups.api.UserGroupsApi
import app.groups.api.UserGroupsApi.UserGroupsInput
import app.groups.api.GroupSearchApi
import app.groups.api.GroupSearchApi.GroupSearchInput
import app.groups.api.GroupMemberApi
import app.groups.api.GroupMemberApi.GroupMemberInput
import app.groups.api.GroupByNameUseCase
import app.groups.api.GroupByNameUseCase.GroupByNameInput
import app.groups.api.GroupPageLoader
import app.groups.api.GroupPageLoader.GroupPageInput
import app.groups.api.SingleGroupApi
import app.groups.api.SingleGroupApi.SingleGroupInput
import app.groups.api.ItemListSource
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.random.Random
import app.groups.api.ItemListLoader as UserSearchApi
import java.time.DayOfWeek
import kotlin.math.max
import kotlin.math.min

/**
 * Implements GroupsRepository with one injected API per operation; groupCache is read and pruned
 * on every call that returns groups.
 */
class CommonGroupsRepository(
    private val getOfficialGroupsApi: UserSearchApi,
    private val getUserGroupsApi: UserGroupsApi,
    private val getTrendingGroupsApi: ItemListSource,
    private val joinGroupsApi: JoinGroupsApi,
    private val removeFromGroupApi: GroupMemberApi,
    private val singleGroupApi: SingleGroupApi,
    private val searchGroupsApi: GroupSearchApi,
    private val getGroupByNameApi: GroupByNameUseCase,
    private val getGroupMembersApi: GroupPageLoader,
    private val ixdaVel: IxdaVel,
    private val groupCache: CachedGroupStore,
) : GroupsRepository {

    override suspend fun search(query: String): List<Group> {
        return applyCache(searchGroupsApi.execute(GroupSearchInput(query)))
    }

    override suspend fun getUserGroups(userId: String): List<Group> {
        return applyCache(getUserGroupsApi.execute(UserGroupsInput(userId)))
    }

    override suspend fun removeFromGroup(userId: String, groupId: String) {
        removeFromGroupApi.execute(GroupMemberInput(userId, groupId))
    }

    override suspend fun getGroupByName(name: String): Group {
        // The single result is wrapped in a one-element list for applyCache, and single() unwraps
        // it again because applyCache keeps the list size.
        return applyCache(listOf(getGroupByNameApi.execute(GroupByNameInput(name)))).single()
    }

    override suspend fun getTrendingGroups(): List<Group> {
        return applyCache(getTrendingGroupsApi.execute(Unit))
    }

    /**
     * Members are returned as the API gives them, with lastId passed through for paging and no
     * cache or online-count step.
     */
    override suspend fun getGroupMembers(groupId: String, lastId: String): List<User2> {
        return getGroupMembersApi.execute(GroupPageInput(groupId, lastId)).users
    }

    /**
     * The Long returned by the join API is passed back unchanged.
     */
    override suspend fun joinGroups(userId: String, groupIds: List<String>): Long {
        return joinGroupsApi.execute(JoinGroupsApi.Input(userId, JoinGroupsApi.Input.Body(groupIds)))
    }

    override suspend fun getGroups(): List<Group> {
        return applyCache(getOfficialGroupsApi.execute(Unit))
    }

    override suspend fun getGroup(groupId: String): Group {
        return applyCache(listOf(singleGroupApi.execute(SingleGroupInput(groupId)))).single()
    }

    override fun getOnlineMembersCountWithGroup(group: Group, timestamp: Long, timeZone: TimeZone): Int {
        val memberCount = group.memberCount
        return when {
            // Groups with 100 members or fewer show no online members
            memberCount <= 100 -> 0
            else -> {
                // Seeding with the timestamp makes the result repeatable: the same member count,
                // timestamp and time zone give the same count. Each call builds its own generator,
                // so the order in which groups are processed does not change their values.
                val random = Random(timestamp)
                // Hour and weekday are read in the given time zone, so the same instant can fall
                // into different periods for different zones.
                val atTime = Instant.fromEpochMilliseconds(timestamp).toLocalDateTime(timeZone)
                val isWeekend = when (atTime.dayOfWeek) {
                    DayOfWeek.SATURDAY -> true
                    DayOfWeek.SUNDAY -> true
                    else -> false
                }
                val isMorning = atTime.hour.let { it >= 6 && it < 9 } // 6am to 9am
                val isDaytime = atTime.hour.let { it >= 9 && it < 15 } // 9am to 3pm
                val isNight = atTime.hour.let { it >= 15 && it < 22 } // 3pm to 10pm

                // True only for groups under 1,000 members during hours that match none of the
                // three periods, that is 22:00 to 6:00.
                val doNotHaveStrongPeriodicity = memberCount < 1_000 && !isMorning && !isDaytime && !isNight
                // A weekend raises the size factor: 3.0 instead of 1.0 in active hours or for
                // larger groups, and 1.5 instead of 0.5 for small groups at night.
                val weeklyWeightFactor = when {
                    isWeekend && doNotHaveStrongPeriodicity -> 1.5
                    !isWeekend && doNotHaveStrongPeriodicity -> 0.5
                    isWeekend -> 3.0
                    else -> 1.0
                }
                // Drawn before the activation value, so reordering the draws would change both
                // values for a given seed.
                val randomFactorForSize = randomFactorForSize(memberCount, random)

                // Hours from 22:00 to 6:00 fall to the last branch, whose range is far smaller.
                val randomDailyActivation = when {
                    isNight -> random.nextDouble(0.075, 0.1)
                    isDaytime -> random.nextDouble(0.04, 0.07)
                    isMorning -> random.nextDouble(0.025, 0.05)
                    else -> random.nextDouble(0.0001, 0.001)
                }

                val dailyTrafficForGroup = 0.04

                // With a multiplier of 1, take 5,000 members on a Saturday at 20:00 with a size
                // factor of 0.06 and an activation of 0.08: 5000 × (0.08 + 3.0 × 0.06) × 0.04 =
                // 52. A 500-member group on a weekday at 23:00 with 0.2 and 0.0005 gives 500 ×
                // (0.0005 + 0.5 × 0.2) × 0.04 = 2.01, truncated to 2. The result is capped at
                // memberCount and never falls below 1.
                max(
                    1,
                    min(
                        memberCount,
                        (
                            (memberCount * (randomDailyActivation + weeklyWeightFactor * randomFactorForSize) * dailyTrafficForGroup * ixdaVel.groupOnlineMembersExperimentMultiplier())
                            ).toInt(),
                    ),
                )
            }
        }
    }

    /**
     * From 1,000 to 999,999 members, each tenfold size step divides the range by ten. Groups under
     * 1,000 get a wider range, and groups of 1,000,000 or more get the smallest. Only counts above
     * 100 reach this method from the estimate.
     */
    private fun randomFactorForSize(groupMemberCount: Int, random: Random): Double {
        return when {
            groupMemberCount in 0..999 -> random.nextDouble(0.05, 0.4)
            groupMemberCount in 1_000..9_999 -> random.nextDouble(0.05, 0.08)
            groupMemberCount in 10_000..99_999 -> random.nextDouble(0.005, 0.008)
            groupMemberCount in 100_000..999_999 -> random.nextDouble(0.0005, 0.0008)
            else -> random.nextDouble(0.00001, 0.00005)
        }
    }

    // Applies the cached changes to the items and drops cache entries that no longer apply:
    // - Modified cache entry: used while its image matches the group's, dropped otherwise
    // - Unmodified cache entry: used while the group has no image, dropped otherwise
    private fun applyCache(items: List<Group>, now: Long = Clock.System.now().toEpochMilliseconds()): List<Group> {
        // All groups in one call share the same now, so their counts come from the same time
        // period.
        val originalItems = items
            .map { g -> g.withOnlineMemberCount(getOnlineMembersCountWithGroup(g, now)) }
        return originalItems.toMutableList()
            .run {
                // Changes go to a separate copy, so the removes and adds do not disturb the
                // iteration over originalItems.
                val finalItems = toMutableList()
                originalItems.forEach { g ->
                    val cache = groupCache.get(g.id)
                    if (cache != null) {
                        when {
                            cache.isModified -> {
                                if (cache.imageUrl != g.imageUrl) groupCache.remove(cache.id) else finalItems.replaceItem(g, cache)
                            }
                            !cache.isModified -> {
                                if (g.imageUrl != null) groupCache.remove(cache.id) else finalItems.replaceItem(g, cache)
                            }
                        }
                    }
                }
                finalItems
            }
    }

    /**
     * Removes the first element equal to g and appends the replacement at the end. The list size
     * stays the same, but replaced groups move after the untouched ones.
     */
    private fun MutableList<Group>.replaceItem(g: Group, cache: CachedGroup) {
        remove(g)
        add(g.withImageSrc(cache.imageUrl))
    }
}
