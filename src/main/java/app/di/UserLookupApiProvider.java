/*
 * Builds UserLookupApi through ApiFactory.createSearchByUsernameApi from the Connection and a
 * UserPage parser, the same parser type the user list APIs take.
 */
package app.di;

import app.alerts.model.UserPage;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.UserLookupApi;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLookupApiProvider {
    public static UserLookupApi provide(Connection connection, Parser<UserPage> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSearchByUsernameApi(connection, parser));
    }
}
