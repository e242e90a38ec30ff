/*
 * Builds a PostToChatApi via createPostToChatApi from the Connection and a Parser<FeedEntry>, the
 * same parser type InvoiceProviderFactory passes to createPostToFeedApi.
 */
package app.di;

import app.alerts.model.FeedEntry;
import app.json2.Parser;
import app.network2.Connection;
import chat.PostToChatApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SettingsProviderFactory {
    public static PostToChatApi provide(Connection connection, Parser<FeedEntry> postParser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createPostToChatApi(connection, postParser));
    }
}
