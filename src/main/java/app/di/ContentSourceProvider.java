/*
 * Supplies the UserByIdApi that ApiFactory.createGetUserByIdApi builds from the Connection and a
 * User2 parser; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.User2;
import app.network2.Connection;
import app.user.api.UserByIdApi;

public final class ContentSourceProvider {

    public static UserByIdApi provide(Connection connection, Parser<User2> userParser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetUserByIdApi(connection, userParser));
    }
}
