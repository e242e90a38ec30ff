/*
 * Gives RepositoryFactory's SectionList2 parser and takes no input. A null parser throws
 * NullPointerException instead of being injected.
 */
package app.di;

import app.json2.Parser;
import app.alerts.model.SectionList2;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DiscoverySectionWrapperParserProvider {
  public static Parser<SectionList2> provide() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getDiscoverySectionWrapperParser());
  }
}
