/*
 * Feeds the LoggedUser parser into the graph, where LoggedUserCacheProvider takes that type; the
 * non-null check stops a null parser at provision.
 */
package app.di;

import app.alerts.model.LoggedUser;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Parser<LoggedUser> comes from RepositoryFactory.getLoggedUserParser with no inputs.
 */
public final class LoggedUserParserProvider {
    public static Parser<LoggedUser> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getLoggedUserParser());
    }
}
