/*
 * Builds a JoinGroupsApi from a Connection and a DurationHolder parser through
 * ApiFactory.createJoinGroupsApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.DurationHolder;
import app.network2.Connection;

public final class JoinGroupsApiFactory implements Provider<JoinGroupsApi> {
    private final Provider<Connection> connectionProvider;
    /**
     * Parser typed to DurationHolder, passed to ApiFactory as the second argument.
     */
    private final Provider<Parser<DurationHolder>> parserProvider;

    public JoinGroupsApiFactory(Provider<Connection> connectionProvider, Provider<Parser<DurationHolder>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * A null API throws NullPointerException rather than being injected.
     */
    public static JoinGroupsApi provideJoinGroupsApiImpl(Connection connection, Parser<DurationHolder> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createJoinGroupsApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public JoinGroupsApi get() {
        // Both providers are asked again on every call.
        return provideJoinGroupsApiImpl(this.connectionProvider.get(), this.parserProvider.get());
    }
}
