/*
 * Builds a FeedApi via createHomeFeedApi from the Connection and the Parser<SearchMap>;
 * ChannelProviderFactory, DraftProviderFactory and ArchiveProviderFactory take the same inputs.
 */
package app.di;

import app.alerts.model.SearchMap;
import app.json2.Parser;
import app.network2.Connection;
import feed.FeedApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContactProviderFactory {
    public static FeedApi provide(Connection connection, Parser<SearchMap> searchMapParser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createHomeFeedApi(connection, searchMapParser));
    }
}
