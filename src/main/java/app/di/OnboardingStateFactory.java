/*
 * Builds an AdRepository through ServicesModule.provideAdsRepository from a
 * GetFeedItemByIdUseCase, calendar utilities, feed selectors and an Android Context. get()
 * resolves the four providers in that order. The static method forwards them and null-checks the
 * result.
 */
package app.di;

import android.content.Context;
import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import app.eltatra.AdRepository;
import feeditem.GetFeedItemByIdUseCase;
import javax.inject.Provider;
import app.alerts.query.FeedSelectors;

public final class OnboardingStateFactory implements Provider<AdRepository> {
    private final Provider<GetFeedItemByIdUseCase> getFeedItemByIdUseCaseProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    /**
     * The Context is the only Android type here and is passed as the last argument.
     */
    private final Provider<Context> contextProvider;

    public OnboardingStateFactory(Provider<GetFeedItemByIdUseCase> getFeedItemByIdUseCaseProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<Context> contextProvider) {
        this.getFeedItemByIdUseCaseProvider = getFeedItemByIdUseCaseProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * The call goes to ServicesModule, not the ServiceModule used by the view model factories. All
     * four parameter types differ, so a reordering fails to compile. A null result throws
     * NullPointerException.
     */
    public static AdRepository provideAdsRepository(GetFeedItemByIdUseCase getFeedItemByIdUseCase, CalendarUtils calendarUtils, FeedSelectors feedSelectors, Context context) {
        return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAdsRepository(getFeedItemByIdUseCase, calendarUtils, feedSelectors, context));
    }

    @Override // javax.inject.Provider
    public AdRepository get() {
        return provideAdsRepository(this.getFeedItemByIdUseCaseProvider.get(), this.calendarUtilsProvider.get(), this.feedSelectorsProvider.get(), this.contextProvider.get());
    }
}
