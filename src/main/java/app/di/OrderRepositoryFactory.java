/*
 * Builds a CommentListApi from a Connection and a PostResults parser through
 * ApiFactory.createCommentsApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.comments.data.CommentListApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.PostResults;
import app.network2.Connection;

public final class OrderRepositoryFactory implements Provider<CommentListApi> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<PostResults>> parserProvider;

    public OrderRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<PostResults>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * ReduxMiddlewareFactory takes a CommentListApi, the type produced here. A null from
     * ApiFactory throws NullPointerException.
     */
    public static CommentListApi provideCommentsApi(Connection connection, Parser<PostResults> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCommentsApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public CommentListApi get() {
        // Both providers are asked again on each call.
        return provideCommentsApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
