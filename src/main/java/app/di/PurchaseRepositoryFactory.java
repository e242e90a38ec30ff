/*
 * Builds a SignUpApi from a Connection, a TimeZoneProvider and two parsers through
 * ApiFactory.createSignUpApi. get() resolves the four providers in order. The static method
 * forwards them and null-checks the result.
 */
package app.di;

import app.auth2.SignUpApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Flags;
import app.alerts.model.LoggedUser;
import app.network2.Connection;
import timezone.TimeZoneProvider;

public final class PurchaseRepositoryFactory implements Provider<SignUpApi> {
    private final Provider<Connection> connectionProvider;
    private final Provider<TimeZoneProvider> timeZoneUtilsProvider;
    private final Provider<Parser<LoggedUser>> parserProvider;
    /**
     * The two parsers differ by type argument, LoggedUser and Flags, so swapping them fails to
     * compile. ReadyStateFactory supplies a Parser<Flags>.
     */
    private final Provider<Parser<Flags>> parser2Provider;

    public PurchaseRepositoryFactory(Provider<Connection> connectionProvider, Provider<TimeZoneProvider> timeZoneUtilsProvider, Provider<Parser<LoggedUser>> parserProvider, Provider<Parser<Flags>> parser2Provider) {
        this.connectionProvider = connectionProvider;
        this.timeZoneUtilsProvider = timeZoneUtilsProvider;
        this.parserProvider = parserProvider;
        this.parser2Provider = parser2Provider;
    }

    /**
     * The TimeZoneProvider is named timeZoneUtils and is passed as the second argument. A null
     * SignUpApi throws NullPointerException.
     */
    public static SignUpApi provideSignUpApi(Connection connection, TimeZoneProvider timeZoneUtils, Parser<LoggedUser> parser, Parser<Flags> parser2) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createSignUpApi(connection, timeZoneUtils, parser, parser2));
    }

    @Override // javax.inject.Provider
    public SignUpApi get() {
        // Each call resolves all four providers again.
        return provideSignUpApi(this.connectionProvider.get(), this.timeZoneUtilsProvider.get(), this.parserProvider.get(), this.parser2Provider.get());
    }
}
