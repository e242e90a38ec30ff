package app.group.repository

import app.alerts.model.CanCreate
import app.alerts.model.Group
import app.alerts.model.NameCheck
import app.alerts.model.NamedId
import app.cache3.CachedGroupStore
import app.cache3.toSerializedCachedGroup
import app.copy.withImageSrc
import app.group.validation.UsernameModeration
import app.groups.api.CanCreateGroupApi
import app.groups.api.CreateGroupApi
import app.groups.api.GroupEditUseCase
import app.groups.api.ListGroupsApi

/**
 * Creates and updates groups, and provides the lookups needed around those
 * mutations:
 *
 * - [validateGroupNameApi] — validates a proposed group name.
 * - [getGroupCategoriesApi] / [canCreateGroupApi] — load the group
 *   categories and check whether a user may create a group.
 *
 * A created group, and an updated group that is not held for moderation, are
 * written to the group cache.
 */
class CommonCreateUpdateGroupRepository(
    private val validateGroupNameApi: UsernameModeration,
    private val createGroupApi: CreateGroupApi,
    private val updateGroupApi: GroupEditUseCase,
    private val getGroupCategoriesApi: ListGroupsApi,
    private val canCreateGroupApi: CanCreateGroupApi,
    private val groupCache: CachedGroupStore,
) : GroupsDataSource {

    override suspend fun updateGroup(
        id: String,
        name: String,
        category: String,
        imageData: String,
        pinnedFeedItemId: String
    ): Group {
        val result = updateGroupApi.execute(
            GroupEditUseCase.GroupEditInput(
                id, name, category, imageData, pinnedFeedItemId
            )
        )

        // The cache is written only when the update is not held for moderation (premod); a held
        // update leaves any cached entry for this id as it was.
        if (!result.premod) {
            // The caller receives a copy carrying the submitted image data as its image source,
            // and that copy is cached marked as partially populated.
            val group = result.group.withImageSrc(imageData)
            // update the group in the cache as well
            groupCache.put(
                id,
                result.group.toSerializedCachedGroup(group, isModified = true)
            )
            return group
        }

        // Held for moderation, so the group is returned without the submitted image source applied.
        return result.group
    }

    override suspend fun createGroup(
        name: String,
        imageData: String,
        category: String
    ): Group {
        // The new group is cached under the id from the result, marked as fully populated.
        val result = createGroupApi.execute(
            CreateGroupApi.Input(
                name,
                imageData,
                category
            )
        )

        // Add the group to the cache.
        groupCache.put(result.id, result.toSerializedCachedGroup(result, isModified = false))

        return result
    }

    override suspend fun findByName(name: String): NameCheck {
        return validateGroupNameApi.execute(name)
    }

    override suspend fun getMyGroups(): List<NamedId> {
        // This call takes no input, so Unit is passed.
        return getGroupCategoriesApi.execute(Unit)
    }

    override suspend fun getUserGroupsSummary(userId: String): CanCreate {
        return canCreateGroupApi.execute(CanCreateGroupApi.Input(userId))
    }

}
