package app.di;

import app.alerts.model.Feed;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.UpdateUserAvatarApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Avatar update API built from the connection plus a Parser<Feed>, via ApiFactory.
 */
public final class UpdateUserAvatarApiProvider {
    public static UpdateUserAvatarApi provide(Connection connection, Parser<Feed> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUpdateUserAvatarApi(connection, parser));
    }
}
