/*
 * Supplies the UserLookupApi from ApiFactory.createPartialUsernameSearchApi, pairing the
 * Connection with a UserPage parser; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.json2.Parser;
import app.alerts.model.UserPage;
import app.network2.Connection;
import app.user.api.UserLookupApi;

public final class ContentRecordProvider {

    public static UserLookupApi provide(Connection connection, Parser<UserPage> userPageParser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createPartialUsernameSearchApi(connection, userPageParser));
    }
}
