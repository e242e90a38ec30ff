/*
 * Builds a GroupsDataSource through UseCaseFactory.createGroupCreationRepository from a
 * UsernameModeration, three group APIs, a GroupEditUseCase and a CachedGroupStore. get() resolves
 * the six providers in that order. The static method forwards them unchanged and null-checks the
 * result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.groups.api.CanCreateGroupApi;
import app.groups.api.CreateGroupApi;
import app.groups.api.GroupEditUseCase;
import app.groups.api.ListGroupsApi;
import app.cache3.CachedGroupStore;
import app.group.repository.GroupsDataSource;
import javax.inject.Provider;
import app.group.validation.UsernameModeration;

public final class TextLayoutFactory implements Provider<GroupsDataSource> {
    /**
     * SubscriptionRepositoryFactory supplies this type from a Connection and a NameCheck parser.
     */
    private final Provider<UsernameModeration> usernameModerationProvider;
    private final Provider<CreateGroupApi> createGroupApiProvider;
    private final Provider<ListGroupsApi> listGroupsApiProvider;
    private final Provider<CanCreateGroupApi> canCreateGroupApiProvider;
    private final Provider<GroupEditUseCase> groupEditUseCaseProvider;
    /**
     * The only cache passed in; it goes last in every signature here.
     */
    private final Provider<CachedGroupStore> cachedGroupStoreProvider;

    /**
     * Stores providers only; no API is created until get() runs.
     */
    public TextLayoutFactory(Provider<UsernameModeration> usernameModerationProvider, Provider<CreateGroupApi> createGroupApiProvider, Provider<ListGroupsApi> listGroupsApiProvider, Provider<CanCreateGroupApi> canCreateGroupApiProvider, Provider<GroupEditUseCase> groupEditUseCaseProvider, Provider<CachedGroupStore> cachedGroupStoreProvider) {
        this.usernameModerationProvider = usernameModerationProvider;
        this.createGroupApiProvider = createGroupApiProvider;
        this.listGroupsApiProvider = listGroupsApiProvider;
        this.canCreateGroupApiProvider = canCreateGroupApiProvider;
        this.groupEditUseCaseProvider = groupEditUseCaseProvider;
        this.cachedGroupStoreProvider = cachedGroupStoreProvider;
    }

    /**
     * Named to match createGroupCreationRepository but returns GroupsDataSource. All six parameter
     * types differ, so a reordering fails to compile. A null result throws NullPointerException.
     */
    public static GroupsDataSource provideGroupCreationRepository(UsernameModeration usernameModeration, CreateGroupApi createGroupApi, ListGroupsApi listGroupsApi, CanCreateGroupApi canCreateGroupApi, GroupEditUseCase groupEditUseCase, CachedGroupStore cachedGroupStore) {
        return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createGroupCreationRepository(usernameModeration, createGroupApi, listGroupsApi, canCreateGroupApi, groupEditUseCase, cachedGroupStore));
    }

    @Override // javax.inject.Provider
    public GroupsDataSource get() {
        // Each call resolves all six providers again, left to right.
        return provideGroupCreationRepository(this.usernameModerationProvider.get(), this.createGroupApiProvider.get(), this.listGroupsApiProvider.get(), this.canCreateGroupApiProvider.get(), this.groupEditUseCaseProvider.get(), this.cachedGroupStoreProvider.get());
    }
}
