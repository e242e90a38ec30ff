/*
 * Supplies the Parser<ContentList> returned by RepositoryFactory.INSTANCE.getAlertWrapperParser
 * and turns a null result into a NullPointerException.
 */
package app.di;

import app.alerts.model.ContentList;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FeedProviderFactory {
    public static Parser<ContentList> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getAlertWrapperParser());
    }
}
