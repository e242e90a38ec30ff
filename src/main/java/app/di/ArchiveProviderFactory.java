package app.di;

import app.alerts.model.SearchMap;
import app.json2.Parser;
import app.network2.Connection;
import feed.FeedApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ArchiveProviderFactory {
    public static FeedApi provide(Connection connection, Parser<SearchMap> searchMapParser) {
        // Inputs and result type match DraftProviderFactory; the only difference is the call to
        // createCommunityFeedApi.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCommunityFeedApi(connection, searchMapParser));
    }
}
