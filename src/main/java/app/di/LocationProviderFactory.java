/*
 * Supplies the Parser<Group> from RepositoryFactory.INSTANCE.getGroupParser; a null parser throws
 * NullPointerException.
 */
package app.di;

import app.alerts.model.Group;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LocationProviderFactory {
    public static Parser<Group> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getGroupParser());
    }
}
