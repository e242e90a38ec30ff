package app.di;

import app.network2.Connection;
import app.user.api.DeleteUserApi2;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AddressProviderFactory {
    public static DeleteUserApi2 provide(Connection connection) {
        // DeleteUserApi2 is built from the connection alone through createDeleteUserApi.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createDeleteUserApi(connection));
    }
}
