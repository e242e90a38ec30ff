package app.di;

import app.network2.Connection;
import app.notifications2.UnsubscribeNotificationsTokenApi;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class LocalStoreFactory implements Provider {
    public static UnsubscribeNotificationsTokenApi provide(Connection connection) {
        // The unsubscribe API is built from the connection alone; no parser is passed.
        return DaggerProviders.checkNotNull(ApiFactory.INSTANCE.createConnectionOnlyM0(connection));
    }
}
