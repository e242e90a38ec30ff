/*
 * Builds a ListQuery from a Connection and a PollList parser through
 * ApiFactory.createCalendarEventsApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.PollList;
import app.network2.Connection;
import app.requests.ListQuery;

public final class ProfileRepositoryFactory implements Provider<ListQuery> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<PollList>> parserProvider;

    public ProfileRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<PollList>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Named provideCalendarEventsApi while returning ListQuery. A null from ApiFactory throws
     * NullPointerException.
     */
    public static ListQuery provideCalendarEventsApi(Connection connection, Parser<PollList> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCalendarEventsApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public ListQuery get() {
        // Both providers are asked again on every call.
        return provideCalendarEventsApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
