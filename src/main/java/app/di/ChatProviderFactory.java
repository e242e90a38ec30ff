/*
 * Supplies the Parser<ResultList> from getGroupCategoriesParser; PaymentProviderFactory takes this
 * same parser type for createGetGroupCategoriesApi.
 */
package app.di;

import app.alerts.model.ResultList;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ChatProviderFactory {
    public static Parser<ResultList> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getGroupCategoriesParser());
    }
}
