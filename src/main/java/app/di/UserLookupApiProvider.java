package app.di;

import app.alerts.model.UserPage;
import app.json2.Parser;
import app.network2.Connection;
import app.user.api.UserLookupApi;
import nq.b_2;

import javax.inject.Provider;

/**
 * UserLookupApi takes the same inputs as UserListApiProvider but has its own factory.
 */
public final class UserLookupApiProvider implements Provider {
    public static UserLookupApi provide(Connection connection, Parser<UserPage> parser) {
        return b_2.c(AppModule2.INSTANCE.createUserLookupApi(connection, parser));
    }
}
