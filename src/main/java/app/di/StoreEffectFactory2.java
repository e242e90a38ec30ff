package app.di;

import age.QuavoLinViewModel;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.user2.UserRepository;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreEffectFactory2 {
    /**
     * Builds an QuavoLinViewModel via provideQuavoLinViewModel from the MainState store, selectors,
     * calendar, user repository and the caller's coroutine scope and context.
     */
    public static QuavoLinViewModel provide(Store<MainState> store, FeedSelectors feedSelectors, CalendarUtils calendarUtils, UserRepository userRepository, CoroutineScope scope, CoroutineContext context) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideQuavoLinViewModel(store, feedSelectors, calendarUtils, userRepository, scope, context));
    }
}
