/*
 * get() calls the static method, which returns RepositoryFactory's SearchMap parser after
 * Preconditions rejects null.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.SearchMap;

/**
 * Stateless supplier of the SearchMap parser from RepositoryFactory.getFeedWrapperParser.
 */
public final class PointsListFactory implements Provider<Parser<SearchMap>> {
    /**
     * Needs no argument; a null from getFeedWrapperParser throws NullPointerException.
     */
    public static Parser<SearchMap> provideFeedWrapperParser() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getFeedWrapperParser());
    }

    @Override // javax.inject.Provider
    public Parser<SearchMap> get() {
        return provideFeedWrapperParser();
    }
}
