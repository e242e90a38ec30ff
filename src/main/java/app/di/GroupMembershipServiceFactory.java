package app.di;

import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi;

import javax.inject.Provider;

import app.features.IxdaVel;
import app.groups.api.GroupByNameUseCase;
import app.groups.api.GroupMemberApi;
import app.groups.api.GroupPageLoader;
import app.groups.api.GroupSearchApi;
import app.groups.api.ItemListLoader;
import app.groups.api.ItemListSource;
import app.groups.api.SingleGroupApi;
import app.groups.api.UserGroupsApi;
import app.cache3.CachedGroupStore;
import app.group.repository.GroupsRepository;
import dagger.internal.Preconditions;

public final class GroupMembershipServiceFactory {
  /**
   * Nine group APIs plus IxdaVel and CachedGroupStore, eleven in all, reach
   * createGroupsRepository by position. JoinGroupsApi is the only one taken from the shared common
   * package; the rest come from app packages.
   */
  public static GroupsRepository create(
      ItemListLoader itemListLoader,
      UserGroupsApi userGroupsApi,
      ItemListSource itemListSource,
      JoinGroupsApi joinGroupsApi,
      GroupMemberApi groupMemberApi,
      SingleGroupApi singleGroupApi,
      GroupSearchApi groupSearchApi,
      GroupByNameUseCase groupByNameUseCase,
      GroupPageLoader groupPageLoader,
      IxdaVel ixdaVel,
      CachedGroupStore cachedGroupStore
  ) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createGroupsRepository(itemListLoader, userGroupsApi, itemListSource, joinGroupsApi, groupMemberApi, singleGroupApi, groupSearchApi, groupByNameUseCase, groupPageLoader, ixdaVel, cachedGroupStore));
  }
}
