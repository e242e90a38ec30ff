/*
 * Builds a UsernameModeration from a Connection and a NameCheck parser through
 * ApiFactory.createUsernameModerationApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.NameCheck;
import app.group.validation.UsernameModeration;
import app.network2.Connection;

public final class SubscriptionRepositoryFactory implements Provider<UsernameModeration> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<NameCheck>> parserProvider;

    public SubscriptionRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<NameCheck>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * TextLayoutFactory takes a UsernameModeration, the type produced here. A null from ApiFactory
     * throws NullPointerException.
     */
    public static UsernameModeration provideUsernameModerationApi(Connection connection, Parser<NameCheck> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUsernameModerationApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public UsernameModeration get() {
        // Both providers are asked again on every call.
        return provideUsernameModerationApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
