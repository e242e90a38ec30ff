/*
 * Supplies an AdAnalyticsApi from ApiFactory.createUserAnalyticsApi, given the Connection and a
 * UserAnalyticsApi.Session; a null result throws NullPointerException.
 */
package app.di;

import javax.inject.Provider;

import ads.analytics.AdAnalyticsApi;
import ads.analytics.UserAnalyticsApi;
import dagger.internal.Preconditions;
import app.network2.Connection;

public final class OrderIdProvider {

    public static AdAnalyticsApi provide(Connection httpApi, UserAnalyticsApi.Session userAnalyticsOutput) {
        return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.createUserAnalyticsApi(httpApi, userAnalyticsOutput));
    }
}
