/*
 * Builds the DiscoveryMetadataUseCase from a Connection and a SectionList2 parser through
 * ApiFactory.createDiscoverySectionsApi, and throws NullPointerException if that returns null.
 */
package app.di;

import javax.inject.Provider;

import app.discovery.DiscoveryMetadataUseCase;
import app.json2.Parser;
import app.alerts.model.SectionList2;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class MediaRepositoryFactory {
  public static DiscoveryMetadataUseCase create(Connection connection, Parser<SectionList2> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createDiscoverySectionsApi(connection, parser));
  }
}
