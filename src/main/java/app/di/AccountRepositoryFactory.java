/*
 * Builds a StringListApi by passing a Connection and a StringList parser to
 * ApiFactory.createCommentSuggestionsApi. get() resolves both providers and hands them to the
 * static method, which rejects a null result.
 */
package app.di;

import dagger.internal.Preconditions;
import app.comments.data.StringListApi;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.StringList;
import app.network2.Connection;

public final class AccountRepositoryFactory implements Provider<StringListApi> {
    private final Provider<Connection> connectionProvider;
    private final Provider<Parser<StringList>> parserProvider;

    public AccountRepositoryFactory(Provider<Connection> connectionProvider, Provider<Parser<StringList>> parserProvider) {
        this.connectionProvider = connectionProvider;
        this.parserProvider = parserProvider;
    }

    /**
     * Can be called without an instance. It throws NullPointerException if ApiFactory returns
     * null, so no consumer is ever handed a null API.
     */
    public static StringListApi provideCommentSuggestionsApi(Connection connection, Parser<StringList> parser) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createCommentSuggestionsApi(connection, parser));
    }

    @Override // javax.inject.Provider
    public StringListApi get() {
        return provideCommentSuggestionsApi(this.connectionProvider.get(), this.parserProvider.get());
    }
}
