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
 * A created group, and an updated group whose update reports a change, are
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
        val result = updateGroupApi.invoke(
            GroupEditUseCase.GroupEditInput(
                id, name, category, imageData, pinnedFeedItemId
            )
        )

        // The cache is written only when the update reports a change; an unchanged result leaves
        // any cached entry for this id as it was.
        if (result.changed) {
            // The caller receives a copy carrying the submitted image data as its image source,
            // and that copy is cached marked as partially populated.
            val group = result.group.withImageSrc(imageData)
            // update the group in the cache as well
            groupCache.put(
                id,
                result.group.toSerializedCachedGroup(group, partiallyPopulated = true)
            )
            return group
        }

        // No change reported, so the group is returned without the submitted image source applied.
        return result.group
    }

    override suspend fun createGroup(
        name: String,
        imageData: String,
        category: String
    ): Group {
        // The new group is cached under the id from the result, marked as fully populated.
        val result = createGroupApi.invoke(
            CreateGroupApi.CreateGroupInput(
                name,
                imageData,
                category
            )
        )

        // Add the group to the cache.
        groupCache.put(result.id, result.toSerializedCachedGroup(result, partiallyPopulated = false))

        return result
    }

    override suspend fun findByName(name: String): NameCheck {
        return validateGroupNameApi(name)
    }

    override suspend fun getMyGroups(): List<NamedId> {
        // This call takes no input, so Unit is passed.
        return getGroupCategoriesApi(Unit)
    }

    override suspend fun getUserGroupsSummary(userId: String): CanCreate {
        return canCreateGroupApi(CanCreateGroupApi.CanCreateGroupInput(userId))
    }

}
