package app.di;

import app.alerts.model.ResultList;
import app.json2.Parser;
import app.network2.Connection;
import app.groups.api.ListGroupsApi;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class PaymentProviderFactory {
    public static ListGroupsApi provide(Connection connection, Parser<ResultList> resultListParser) {
        // Takes a Parser<ResultList>, the type ChatProviderFactory returns, and hands it to
        // createGetGroupCategoriesApi.
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createGetGroupCategoriesApi(connection, resultListParser));
    }
}
