package app.di;

import app.groups.api.GroupMemberApi;
import app.network2.Connection;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UserRepositoryFactory {
    public static GroupMemberApi provide(Connection connection) {
        // GroupMemberApi is built from the connection alone through createDeleteGroupApi.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createDeleteGroupApi(connection));
    }
}
