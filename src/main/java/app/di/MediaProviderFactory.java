/*
 * Supplies the Parser<TitleHolder> from RepositoryFactory.INSTANCE.getTextModerationParser, and
 * checkNotNullFromProvides rejects null.
 */
package app.di;

import app.alerts.model.TitleHolder;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MediaProviderFactory {
    public static Parser<TitleHolder> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getTextModerationParser());
    }
}
