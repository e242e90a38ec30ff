/*
 * Exposes a Parser<SearchHolder> to the graph; each call asks the factory again and throws
 * NullPointerException if it returns null.
 */
package app.di;

import app.alerts.model.SearchHolder;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Parser<SearchHolder> is RepositoryFactory's getDailyChallengeResultParser result; no inputs needed.
 */
public final class SearchHolderParserProvider {
    public static Parser<SearchHolder> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getDailyChallengeResultParser());
    }
}
