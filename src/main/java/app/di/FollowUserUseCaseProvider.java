package app.di;

import app.followuser.FollowUserUseCase;
import app.network2.Connection;
import nq.b_2;

import javax.inject.Provider;

/**
 * FollowUserUseCase needs only the connection; AppModule2 builds it.
 */
public final class FollowUserUseCaseProvider implements Provider {
    public static FollowUserUseCase provide(Connection connection) {
        return b_2.c(AppModule2.INSTANCE.createFollowUserUseCase(connection));
    }
}
