/*
 * Supplies the Parser<ItemList> from RepositoryFactory.INSTANCE.getAvatarListParser;
 * checkNotNullFromProvides throws NullPointerException on a null parser.
 */
package app.di;

import app.alerts.model.ItemList;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserProviderFactory {
    public static Parser<ItemList> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getAvatarListParser());
    }
}
