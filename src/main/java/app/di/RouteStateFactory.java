/*
 * get() resolves the calendar utilities, then the feed selectors, and passes both to
 * ServiceModule.provideTimestampFormatter. The static method returns the PeriodChecker after a
 * null check.
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import period.PeriodChecker;
import app.alerts.query.FeedSelectors;

/**
 * Supplies PeriodChecker from ServiceModule.provideTimestampFormatter, using calendar utilities and feed
 * selectors.
 */
public final class RouteStateFactory implements Provider<PeriodChecker> {
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;

    public RouteStateFactory(Provider<CalendarUtils> calendarUtilsProvider, Provider<FeedSelectors> feedSelectorsProvider) {
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
    }

    /**
     * Can be called with already-resolved values. The two parameter types differ, so a swap fails
     * to compile, and a null return throws NullPointerException.
     */
    public static PeriodChecker provideTimestampFormatter(CalendarUtils calendarUtils, FeedSelectors feedSelectors) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTimestampFormatter(calendarUtils, feedSelectors));
    }

    @Override // javax.inject.Provider
    public PeriodChecker get() {
        // Both providers are asked again on every call.
        return provideTimestampFormatter(this.calendarUtilsProvider.get(), this.feedSelectorsProvider.get());
    }
}
