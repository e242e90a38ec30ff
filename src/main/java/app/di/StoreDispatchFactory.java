package app.di;

import app.alerts.query.FeedSelectors;
import app.settings2.SettingsController;
import app.state2.MainState;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import darkmode.DarkModeStore;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class StoreDispatchFactory {
    public static SettingsController provide(Store<MainState> store, FeedSelectors feedSelectors, CalendarUtils calendarUtils, DarkModeStore darkModeStore) {
        // No coroutine scope or context is passed; provideSettingsController gets only the store,
        // selectors, calendar and dark mode store.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSettingsController(store, feedSelectors, calendarUtils, darkModeStore));
    }
}
