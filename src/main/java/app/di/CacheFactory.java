/*
 * Creates an AdEventAnalyticsApi from a single Connection through
 * ApiFactory.createAdEventAnalyticsApi. get() resolves the connection each time, and the static
 * method null-checks the built API.
 */
package app.di;

import ads.analytics.AdEventAnalyticsApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network2.Connection;

public final class CacheFactory implements Provider<AdEventAnalyticsApi> {
    private final Provider<Connection> connectionProvider;

    public CacheFactory(Provider<Connection> connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    /**
     * Unlike the API factories that take a parser, this one needs only the connection. A null
     * result throws NullPointerException.
     */
    public static AdEventAnalyticsApi provideAdEventAnalyticsApi(Connection connection) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createAdEventAnalyticsApi(connection));
    }

    @Override // javax.inject.Provider
    public AdEventAnalyticsApi get() {
        return provideAdEventAnalyticsApi(this.connectionProvider.get());
    }
}
