/*
 * Supplies the single-user Parser<User2> from getUserParser; HistoryProviderFactory gives the list
 * form.
 */
package app.di;

import app.alerts.model.User2;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ReceiptProviderFactory {
    public static Parser<User2> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getUserParser());
    }
}
