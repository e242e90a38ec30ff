package app.di;

import app.alerts.model.Settings2;
import app.json2.Parser;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Parser<Settings2> is RepositoryFactory's getConfigParser result; no inputs needed.
 */
public final class SettingsParserProvider {
    public static Parser<Settings2> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getConfigParser());
    }
}
