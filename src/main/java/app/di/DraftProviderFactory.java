package app.di;

import app.alerts.model.SearchMap;
import app.json2.Parser;
import app.network2.Connection;
import feed.FeedApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DraftProviderFactory {
    public static FeedApi provide(Connection connection, Parser<SearchMap> searchMapParser) {
        // Same arguments and FeedApi result as ContactProviderFactory, but built by
        // createProfileFeedApi.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createProfileFeedApi(connection, searchMapParser));
    }
}
