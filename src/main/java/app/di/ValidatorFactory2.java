/*
 * Builds a UserAnalyticsApi.Session through AnalyticsModule.INSTANCE.provideEventRecorder from
 * FeedSelectors, IdStore, CalendarUtils, BundleInfo, a LabelSource and ConnectivityUtils.
 */
package app.di;

import app.alerts.query.FeedSelectors;
import app.bundle.BundleInfo;
import app.model.LabelSource;
import ads.analytics.UserAnalyticsApi;
import calendar.CalendarUtils;
import connectivity.ConnectivityUtils;
import identity.IdStore;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ValidatorFactory2 {
    /**
     * The six parameter types are all different, so an argument in the wrong slot fails to
     * compile; the order follows provideEventRecorder.
     */
    public static UserAnalyticsApi.Session provide(FeedSelectors feedSelectors, IdStore idStore, CalendarUtils calendarUtils, BundleInfo bundleInfo, LabelSource labelSource, ConnectivityUtils connectivityUtils) {
        return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideEventRecorder(feedSelectors, idStore, calendarUtils, bundleInfo, labelSource, connectivityUtils));
    }
}
