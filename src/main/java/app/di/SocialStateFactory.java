/*
 * get() resolves an AdRepository, calendar utilities and feed selectors in that order. The static
 * method passes them to ServicesModule.provideAdsInteractor and returns the EvteVexSource after a
 * null check.
 */
package app.di;

import evtevex.EvteVexSource;
import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import app.eltatra.AdRepository;
import javax.inject.Provider;
import app.alerts.query.FeedSelectors;

/**
 * Supplies EvteVexSource via ServicesModule.provideAdsInteractor, wrapping an AdRepository with
 * calendar utilities and feed selectors.
 */
public final class SocialStateFactory implements Provider<EvteVexSource> {
    /**
     * OnboardingStateFactory supplies an AdRepository, the type this provider yields.
     */
    private final Provider<AdRepository> adRepositoryProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;

    public SocialStateFactory(Provider<AdRepository> adRepositoryProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<FeedSelectors> feedSelectorsProvider) {
        this.adRepositoryProvider = adRepositoryProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
    }

    /**
     * The three parameter types differ, so a swap fails to compile. A null from ServicesModule
     * throws NullPointerException.
     */
    public static EvteVexSource provideAdsInteractor(AdRepository adRepository, CalendarUtils calendarUtils, FeedSelectors feedSelectors) {
        return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAdsInteractor(adRepository, calendarUtils, feedSelectors));
    }

    @Override // javax.inject.Provider
    public EvteVexSource get() {
        // All three providers are resolved again on each call.
        return provideAdsInteractor(this.adRepositoryProvider.get(), this.calendarUtilsProvider.get(), this.feedSelectorsProvider.get());
    }
}
