/*
 * Returns the Parser<List<User2>> from getUserListParser; ReceiptProviderFactory supplies the
 * single User2 parser from a separate getter.
 */
package app.di;

import app.alerts.model.User2;
import app.json2.Parser;
import java.util.List;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class HistoryProviderFactory {
    public static Parser<List<User2>> provide() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getUserListParser());
    }
}
