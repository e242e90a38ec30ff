package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.NameCheck;

public final class ActivityStateProvider {
    /**
     * Supplies RepositoryFactory's name moderation parser, typed for NameCheck. It takes no
     * dependencies.
     */
    public static Parser<NameCheck> provide() { return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getNameModerationParser());
    }
}
