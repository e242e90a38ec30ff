package app.di;

import app.alerts.model.SearchResults;
import app.json2.Parser;
import app.network2.Connection;
import discovery.SearchResultsApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Search results API built from the connection and a Parser<SearchResults>.
 */
public final class SearchResultsApiProvider {
    public static SearchResultsApi provide(Connection connection, Parser<SearchResults> parser) {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.createSearchResultsApi(connection, parser));
    }
}
