/*
 * Binds FollowUserUseCase to the object that ApiFactory.createFollowUserApi builds over the shared
 * Connection, and rejects a null result.
 */
package app.di;

import app.followuser.FollowUserUseCase;
import app.network2.Connection;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * FollowUserUseCase needs only the connection; ApiFactory builds it.
 */
public final class FollowUserUseCaseProvider {
    public static FollowUserUseCase provide(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createFollowUserApi(connection));
    }
}
