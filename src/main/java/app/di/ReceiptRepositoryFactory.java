/*
 * Builds a CurrentUserApi from a Connection, a User2 parser and a Flags parser through
 * ApiFactory.createGetCurrentUserApi. get() resolves the three providers in order, and the static
 * method null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Flags;
import app.alerts.model.User2;
import app.network2.Connection;
import app.user.api.CurrentUserApi;

public final class ReceiptRepositoryFactory implements Provider<CurrentUserApi> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<User2>> parserProvider;
    /**
     * Its type argument, Flags, differs from the User2 of parserProvider, so swapping the two
     * fails to compile.
     */
    private final Provider<Parser<Flags>> parser2Provider;

    public ReceiptRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<User2>> parserProvider, Provider<Parser<Flags>> parser2Provider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
        this.parser2Provider = parser2Provider;
    }

    /**
     * Named to match createGetCurrentUserApi. A null result throws NullPointerException.
     */
    public static CurrentUserApi provideGetCurrentUserApi(Connection connection, Parser<User2> parser, Parser<Flags> parser2) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetCurrentUserApi(connection, parser, parser2));
    }

    @Override // javax.inject.Provider
    public CurrentUserApi get() {
        return provideGetCurrentUserApi(this.connectionProvider.get(), this.parserProvider.get(), this.parser2Provider.get());
    }
}
