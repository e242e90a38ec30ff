/*
 * Builds an AlertCountApi from a Connection and a CountHolder parser through
 * ApiFactory.createAlertCountApi. get() resolves both providers on each call, and the static
 * method null-checks the result.
 */
package app.di;

import app.alerts4.AlertCountApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.CountHolder;
import app.network2.Connection;

public final class AuthRepositoryFactory implements Provider<AlertCountApi> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<CountHolder>> parserProvider;

    public AuthRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<CountHolder>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Arguments reach ApiFactory in the order they arrive; a null return throws
     * NullPointerException.
     */
    public static AlertCountApi provideAlertCountApi(Connection connection, Parser<CountHolder> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createAlertCountApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public AlertCountApi get() {
        return provideAlertCountApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
