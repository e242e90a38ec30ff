/*
 * Builds an AvatarPackApi from a Connection and an ItemList parser through
 * ApiFactory.createAvatarPacksApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.ItemList;
import app.network2.Connection;
import app.sticker.AvatarPackApi;

public final class GameRepositoryFactory implements Provider<AvatarPackApi> {
    private final Provider<Connection> connectionProvider;
    /**
     * Parser typed to ItemList. AvatarStateFactory takes an AvatarPackApi, the type this factory
     * produces.
     */
    private final Provider<Parser<ItemList>> parserProvider;

    public GameRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<ItemList>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * A null from ApiFactory throws NullPointerException.
     */
    public static AvatarPackApi provideAvatarPacksApi(Connection connection, Parser<ItemList> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createAvatarPacksApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public AvatarPackApi get() {
        return provideAvatarPacksApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
