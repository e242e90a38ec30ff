/*
 * Supplies the Parser<GroupHolder> from RepositoryFactory.INSTANCE.getGroupUpdateParser through
 * checkNotNullFromProvides, so a null parser fails early.
 */
package app.di;

import app.alerts.model.GroupHolder;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PreferenceProviderFactory {
    public static Parser<GroupHolder> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getGroupUpdateParser());
    }
}
