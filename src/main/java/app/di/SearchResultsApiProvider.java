/*
 * Builds the SearchApi over the Connection with a SearchResults parser through ApiFactory, and
 * null-checks the result.
 */
package app.di;

import app.alerts.model.SearchResults;
import app.json2.Parser;
import app.network2.Connection;
import app.discovery.SearchApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultsApiProvider {
    public static SearchApi provide(Connection connection, Parser<SearchResults> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSearchApi(connection, parser));
    }
}
