/*
 * Builds a GetGraduatedApi from a Connection and a FlagHolder parser through
 * ApiFactory.createIsGraduatedApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.FlagHolder;
import app.network2.Connection;
import app.user.api.GetGraduatedApi;

public final class MessageRepositoryFactory implements Provider<GetGraduatedApi> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<FlagHolder>> parserProvider;

    public MessageRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<FlagHolder>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Named for the ApiFactory call createIsGraduatedApi while returning GetGraduatedApi. A null
     * result throws NullPointerException.
     */
    public static GetGraduatedApi provideIsGraduatedApi(Connection connection, Parser<FlagHolder> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createIsGraduatedApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public GetGraduatedApi get() {
        // The connection and parser providers are asked again on each call.
        return provideIsGraduatedApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
