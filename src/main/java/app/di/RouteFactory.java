package app.di;

import app.network2.Connection;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RouteFactory {
    public static Connection.Environment provide() {
        // Returns the Environment type that NavigatorFactory takes as adsEventsRouter.
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdsEventsEnvironment());
    }
}
