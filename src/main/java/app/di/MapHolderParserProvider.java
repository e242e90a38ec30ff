/*
 * Puts a MapHolder parser into the graph; a factory that returned null would fail here with
 * NullPointerException rather than at first use.
 */
package app.di;

import app.alerts.model.MapHolder;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Parser<MapHolder> taken from RepositoryFactory's getKeyValueStoreParser.
 */
public final class MapHolderParserProvider {
    public static Parser<MapHolder> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getKeyValueStoreParser());
    }
}
