package app.di;

import app.network2.Connection;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class RouteFactory implements Provider {
    public static Connection.Environment provide() {
        // Returns the Environment2 type that NavigatorFactory takes as adsEventsRouter.
        return DaggerProviders.checkNotNull(ConnectionModule.INSTANCE.provideAdsEventsEnvironment());
    }
}
