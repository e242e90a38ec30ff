/*
 * Supplies the Parser<FeedItemMeta> from RepositoryFactory.getKwsErrorParser, taking no inputs and
 * rejecting a null result.
 */
package app.di;

import javax.inject.Provider;

import app.feeditem.model.FeedItemMeta;
import app.json2.Parser;
import dagger.internal.Preconditions;

public final class ObservableCourseStateFactory {
  public static Parser<FeedItemMeta> create() {
    return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getKwsErrorParser());
  }
}
