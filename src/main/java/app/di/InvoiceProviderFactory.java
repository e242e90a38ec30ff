/*
 * Builds a PostToFeedUseCase through ApiFactory.INSTANCE.createPostToFeedApi from the Connection
 * and a Parser<FeedEntry>, and throws NullPointerException if the factory returns null.
 */
package app.di;

import app.alerts.model.FeedEntry;
import app.feed.post.PostToFeedUseCase;
import app.json2.Parser;
import app.network2.Connection;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class InvoiceProviderFactory {
    /**
     * Nothing is cached; every call asks ApiFactory again.
     */
    public static PostToFeedUseCase provide(Connection connection, Parser<FeedEntry> feedEntryParser) {
        // Takes the same Parser<FeedEntry> type as SettingsProviderFactory, but uses
        // createPostToFeedApi.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createPostToFeedApi(connection, feedEntryParser));
    }
}
