/*
 * Builds a GroupByIdApi from a Connection and a SectionList2 parser through
 * ApiFactory.createGroupByIdApi. get() resolves both on each call, and the static method
 * null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.groups.api.GroupByIdApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.SectionList2;
import app.network2.Connection;

public final class SessionRepositoryFactory implements Provider<GroupByIdApi> {
    private final Provider<Connection> connectionProvider;
    /**
     * Parser typed to SectionList2, passed as the second argument.
     */
    private final Provider<Parser<SectionList2>> parserProvider;

    public SessionRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<SectionList2>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * A null from ApiFactory throws NullPointerException instead of reaching consumers.
     */
    public static GroupByIdApi provideGroupByIdApi(Connection connection, Parser<SectionList2> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGroupByIdApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public GroupByIdApi get() {
        return provideGroupByIdApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
