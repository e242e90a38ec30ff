/*
 * Builds a FeedApi from a Connection and a SearchMap parser through
 * ApiFactory.createProfileVideoFeedApi, rejecting a null result.
 */
package app.di;

import javax.inject.Provider;

import feed.FeedApi;
import app.json2.Parser;
import app.alerts.model.SearchMap;
import app.network2.Connection;
import dagger.internal.Preconditions;

public final class SchoolRepositoryFactory {
  public static FeedApi create(Connection connection, Parser<SearchMap> parser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createProfileVideoFeedApi(connection, parser));
  }
}
