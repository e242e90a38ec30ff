/*
 * Hands out the Parser<FlagHolder> from RepositoryFactory.INSTANCE.getGraduatedParser and rejects
 * a null result with checkNotNullFromProvides.
 */
package app.di;

import app.alerts.model.FlagHolder;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AccountProviderFactory {
    public static Parser<FlagHolder> provide() {
        // A null parser throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getGraduatedParser());
    }
}
