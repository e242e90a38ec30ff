package app.di;

import app.alerts.model.Feed;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.UpdateUserCoverImageWithEncodedImageApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TagProviderFactory {
    public static UpdateUserCoverImageWithEncodedImageApi provide(Connection connection, Parser<Feed> feedParser) {
        // Uses a Parser<Feed>, the type SyncTaskFactory and SyncQueueFactory also take, and builds
        // the API via createUpdateCoverImageApi.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUpdateCoverImageApi(connection, feedParser));
    }
}
