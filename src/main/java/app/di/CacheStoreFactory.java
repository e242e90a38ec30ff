/*
 * Creates an AdClickAnalyticsApi from a single Connection through
 * ApiFactory.createAdClickAnalyticsApi, following the same resolve-then-check path as
 * CacheFactory.
 */
package app.di;

import ads.analytics.AdClickAnalyticsApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network2.Connection;

public final class CacheStoreFactory implements Provider<AdClickAnalyticsApi> {
    private final Provider<Connection> connectionProvider;

    public CacheStoreFactory(Provider<Connection> connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    public static AdClickAnalyticsApi provideAdClickAnalyticsApi(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createAdClickAnalyticsApi(connection));
    }

    @Override // javax.inject.Provider
    public AdClickAnalyticsApi get() {
        // The Connection is requested anew on each call; whether instances are shared depends on
        // how its provider is scoped.
        return provideAdClickAnalyticsApi(this.connectionProvider.get());
    }
}
