package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.SearchResults;

/**
 * Stateless provider of Parser<SearchResults> taken from RepositoryFactory.INSTANCE; get() and the
 * static method make the same call.
 */
public final class ScreenStateFactory implements Provider<Parser<SearchResults>> {
    public static Parser<SearchResults> provideSearchParser() {
        // The result passes through Preconditions.checkNotNullFromProvides, as in every factory here.
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getSearchParser());
    }

    @Override // javax.inject.Provider
    public Parser<SearchResults> get() {
        return provideSearchParser();
    }
}
