/*
 * Supplies the Parser<Description> from getBioParser, the parser type CartProviderFactory needs to
 * build UpdateUserBioApi.
 */
package app.di;

import app.alerts.model.Description;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GroupProviderFactory {
    public static Parser<Description> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getBioParser());
    }
}
