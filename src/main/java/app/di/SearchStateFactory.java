/*
 * get() resolves the store, selectors, scope, context, UserRepository and calendar utilities, in
 * that order. The static method forwards them to ServiceModule.provideUserViewModel and returns
 * the Player after a null check. The constructor only stores providers, so no dependency is
 * resolved until the first get().
 */
package app.di;

import calendar.CalendarUtils;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.user.Player;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.user2.UserRepository;

/**
 * Supplies Player via ServiceModule.provideUserViewModel from the store, selectors, scope,
 * context, user repository and calendar utilities.
 */
public final class SearchStateFactory implements Provider<Player> {
    /**
     * Store typed to MainState, passed first as in the other store-backed factories here.
     */
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    /**
     * The one data source passed in. It sits after the scope and context and ahead of the calendar
     * utilities.
     */
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;

    public SearchStateFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<UserRepository> userRepositoryProvider, Provider<CalendarUtils> calendarUtilsProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
    }

    /**
     * The parameter order must match provideUserViewModel; all six types differ, so the compiler
     * catches a misordering.
     */
    public static Player provideUserListFeature(Store<MainState> store, FeedSelectors feedSelectors, CoroutineScope coroutineScope, CoroutineContext coroutineContext, UserRepository userRepository, CalendarUtils calendarUtils) {
        // Named provideUserListFeature but calls provideUserViewModel; the return type Player is
        // what binds it. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideUserViewModel(store, feedSelectors, coroutineScope, coroutineContext, userRepository, calendarUtils));
    }

    @Override // javax.inject.Provider
    public Player get() {
        // All six providers are asked again on each call, left to right. An exception from one
        // leaves the later ones unresolved.
        return provideUserListFeature(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.userRepositoryProvider.get(), this.calendarUtilsProvider.get());
    }
}
