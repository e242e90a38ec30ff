package app.di;

import app.alerts.model.CountHolder;
import app.json2.Parser;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataProviderFactory {
    public static Parser<CountHolder> provide() {
        // Takes no arguments; the alert count parser comes straight from RepositoryFactory.INSTANCE.
        return Preconditions.checkNotNullFromProvides(RepositoryFactory.INSTANCE.getAlertCountParser());
    }
}
