/*
 * Builds a RejamUseCase from a Connection and a FeedEntry parser via ApiFactory.createRejamApi; a
 * null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import app.json2.Parser;
import app.alerts.model.FeedEntry;
import app.network2.Connection;
import app.feed.post.RejamUseCase;
import dagger.internal.Preconditions;

public final class TaskRepositoryFactory {
  public static RejamUseCase create(Connection connection, Parser<FeedEntry> feedEntryParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createRejamApi(connection, feedEntryParser));
  }
}
