/*
 * Binds UserListApi to ApiFactory.createFollowersApi over the Connection and a UserPage parser;
 * SecondaryUserListApiProvider returns the same type from another factory.
 */
package app.di;

import app.alerts.model.UserPage;
import app.json2.Parser;
import app.network2.Connection;
import follow.usecases.UserListApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserListApiProvider {
    public static UserListApi provide(Connection connection, Parser<UserPage> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createFollowersApi(connection, parser));
    }
}
