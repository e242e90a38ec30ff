/*
 * Supplies TopFriendsViewModel from the MainState store, a coroutine scope and context, a
 * FriendsRepository and CalendarUtils.
 */
package app.di;

import app.state2.MainState;
import viewmodels.friends.TopFriendsViewModel;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import app.friends.repository.FriendsRepository;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * TopFriendsViewModel is what provideTopFriendsViewModel returns. All five inputs pass through
 * unchanged, in the same order.
 */
public final class TopFriendsViewModelProvider {
    public static TopFriendsViewModel provide(Store<MainState> store, CoroutineScope scope, CoroutineContext dispatchers, FriendsRepository friendsRepository, CalendarUtils calendarUtils) {
        // Only the returned view model is null-checked; the inputs are not checked here and reach
        // the factory as given, while a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTopFriendsViewModel(store, scope, dispatchers, friendsRepository, calendarUtils));
    }
}
