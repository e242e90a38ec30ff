/*
 * Creates a BlockUserApi from one Connection through ApiFactory.createBlockUserApi. get() resolves
 * the connection, and the static method rejects a null API.
 */
package app.di;

import app.block.BlockUserApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network2.Connection;

public final class ConfigFactory implements Provider<BlockUserApi> {
    private final Provider<Connection> connectionProvider;

    public ConfigFactory(Provider<Connection> connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    /**
     * A null from ApiFactory throws NullPointerException here.
     */
    public static BlockUserApi provideBlockUserApi(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createBlockUserApi(connection));
    }

    @Override // javax.inject.Provider
    public BlockUserApi get() {
        return provideBlockUserApi(this.connectionProvider.get());
    }
}
