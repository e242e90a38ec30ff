package app.di;

import app.alerts.model.UserPage;
import app.json2.Parser;
import app.network2.Connection;
import follow.usecases.UserListApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryUserListApiProvider {
    /**
     * A second UserListApi binding, from createSubscriptionsApi, with the same inputs as
     * UserListApiProvider.
     */
    public static UserListApi provide(Connection connection, Parser<UserPage> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSubscriptionsApi(connection, parser));
    }
}
