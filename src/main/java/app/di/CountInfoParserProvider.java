/*
 * Binds the CountInfo parser for injection, and checks the factory result so that a null parser
 * fails at provision time rather than at first parse.
 */
package app.di;

import app.alerts.model.CountInfo;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Parser<CountInfo> comes from RepositoryFactory.getModerationCountParser with no inputs.
 */
public final class CountInfoParserProvider {
    public static Parser<CountInfo> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getModerationCountParser());
    }
}
