/*
 * Builds a SetUserParentEmailApi from a Connection and a FeedItemMeta parser through
 * ApiFactory.createSetUserParentEmailApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.feeditem.model.FeedItemMeta;
import javax.inject.Provider;
import app.json2.Parser;
import app.network2.Connection;
import permissions.SetUserParentEmailApi;

public final class ContentRepositoryFactory implements Provider<SetUserParentEmailApi> {
    private final Provider<Connection> connectionProvider;
    /**
     * Parser typed to FeedItemMeta; it is forwarded to ApiFactory as the second argument.
     */
    private final Provider<Parser<FeedItemMeta>> parserProvider;

    public ContentRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<FeedItemMeta>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * A null return throws NullPointerException, so consumers never receive a null API.
     */
    public static SetUserParentEmailApi provideSetUserParentEmailApi(Connection connection, Parser<FeedItemMeta> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSetUserParentEmailApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public SetUserParentEmailApi get() {
        return provideSetUserParentEmailApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
