/*
 * Builds a GroupMembersSource from a GroupByIdApi, a SectionDataApi and a GetFeedItemsByIdsApi via
 * UseCaseFactory.createGroupGalleryRepository.
 */
package app.di;

import javax.inject.Provider;

import app.user.api.GetFeedItemsByIdsApi;
import app.discovery.SectionDataApi;
import app.groups.api.GroupByIdApi;
import app.group.repository.GroupMembersSource;
import dagger.internal.Preconditions;

public final class VideoPlayerFactory {
  public static GroupMembersSource create(GroupByIdApi groupByIdApi,
      SectionDataApi sectionDataApi, GetFeedItemsByIdsApi getFeedItemsByIdsApi) {
    // Arguments pass in declared order; a null result from the module throws NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.INSTANCE.createGroupGalleryRepository(groupByIdApi, sectionDataApi, getFeedItemsByIdsApi));
  }
}
