/*
 * Supplies the Parser<TagList> from RepositoryFactory.INSTANCE.getTagWrapperParser;
 * checkNotNullFromProvides throws NullPointerException on a null parser.
 */
package app.di;

import app.alerts.model.TagList;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SessionProviderFactory {
    public static Parser<TagList> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getTagWrapperParser());
    }
}
