package app.di;

import app.alerts.model.SearchMap;
import app.json2.Parser;
import app.network2.Connection;
import feed.FeedApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ChannelProviderFactory {
    public static FeedApi provide(Connection connection, Parser<SearchMap> searchMapParser) {
        // Same arguments and return type as ContactProviderFactory; only the ApiFactory method,
        // createGroupFeedApi, differs.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGroupFeedApi(connection, searchMapParser));
    }
}
