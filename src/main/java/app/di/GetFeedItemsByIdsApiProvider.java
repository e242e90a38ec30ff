/*
 * Builds a GetFeedItemsByIdsApi from a Connection and a SearchMap parser through
 * ApiFactory.INSTANCE.createGetFeedItemsByIdsApi; a null from the factory throws
 * NullPointerException instead of being returned.
 */
package app.di;

import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.SearchMap;
import app.network2.Connection;
import dagger.internal.Preconditions;
import app.user.api.GetFeedItemsByIdsApi;

public final class GetFeedItemsByIdsApiProvider {
  public static GetFeedItemsByIdsApi provide(
      Connection connection, Parser<SearchMap> searchMapParser) {
    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetFeedItemsByIdsApi(connection, searchMapParser));
  }
}
