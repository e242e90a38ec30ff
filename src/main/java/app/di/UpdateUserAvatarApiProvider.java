package app.di;

import app.alerts.model.Feed;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.UpdateUserAvatarApi;
import nq.b_2;

import javax.inject.Provider;

/**
 * Avatar update API built from the connection plus a Parser<Feed>, via AppModule2.
 */
public final class UpdateUserAvatarApiProvider implements Provider {
    public static UpdateUserAvatarApi provide(Connection connection, Parser<Feed> parser) {
        return b_2.c(AppModule2.INSTANCE.createUpdateUserAvatarApi(connection, parser));
    }
}
