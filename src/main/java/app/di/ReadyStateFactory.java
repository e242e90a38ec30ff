/*
 * Supplies a Flags parser from RepositoryFactory.getSessionErrorParser with no inputs, after a
 * null check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.json2.Parser;
import app.alerts.model.Flags;

public final class ReadyStateFactory implements Provider<Parser<Flags>> {
    /**
     * PurchaseRepositoryFactory and ReceiptRepositoryFactory both take a Parser<Flags>.
     */
    public static Parser<Flags> provideSessionErrorParser() {
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getSessionErrorParser());
    }

    @Override // javax.inject.Provider
    public Parser<Flags> get() {
        return provideSessionErrorParser();
    }
}
