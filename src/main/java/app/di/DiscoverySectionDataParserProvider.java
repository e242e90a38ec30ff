/*
 * Gives the GalleryList parser held by RepositoryFactory and takes no input. A null parser throws
 * NullPointerException.
 */
package app.di;

import app.json2.Parser;
import app.alerts.model.GalleryList;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiscoverySectionDataParserProvider {
  public static Parser<GalleryList> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getDiscoverySectionDataParser());
  }
}
