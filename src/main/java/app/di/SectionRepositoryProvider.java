/*
 * Combines a DiscoveryMetadataUseCase, a SectionDataApi and a GetFeedItemsByIdsApi into a
 * SectionRepository via UseCaseFactory.INSTANCE.createSectionRepository.
 */
package app.di;

import discovery.SectionRepository;
import app.discovery.DiscoveryMetadataUseCase;
import app.discovery.SectionDataApi;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import app.user.api.GetFeedItemsByIdsApi;

public final class SectionRepositoryProvider {
  public static SectionRepository provide(
      DiscoveryMetadataUseCase discoveryMetadataUseCase,
      SectionDataApi sectionDataApi,
      GetFeedItemsByIdsApi getFeedItemsApi) {
    // GetFeedItemsByIdsApi is the type GetFeedItemsByIdsApiProvider builds; null results throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        UseCaseFactory.INSTANCE.createSectionRepository(
            discoveryMetadataUseCase, sectionDataApi, getFeedItemsApi));
  }
}
