/*
 * get() pulls the store, scope, context, calendar utilities and GalvoRoRepository from their
 * providers in that order. The static method forwards them to
 * ServiceModule.provideEventDetailsViewModel and adds nothing but a null check. Its parameter
 * order must therefore match both get() and the ServiceModule call.
 */
package app.di;

import calendar.CalendarUtils;
import challenge.ChallengeViewModel;
import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.state2.MainState;
import app.galvoro.GalvoRoRepository;

/**
 * Supplies ChallengeViewModel via ServiceModule.provideEventDetailsViewModel from the store, scope,
 * context, calendar utilities and vote of the day repository.
 */
public final class LeaderboardStateFactory implements Provider<ChallengeViewModel> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<CalendarUtils> calendarUtilsProvider;
    /**
     * The only repository passed in; its provider is resolved last.
     */
    private final Provider<GalvoRoRepository> galvoRoRepositoryProvider;

    public LeaderboardStateFactory(Provider<Store<MainState>> storeProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<CalendarUtils> calendarUtilsProvider, Provider<GalvoRoRepository> galvoRoRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.calendarUtilsProvider = calendarUtilsProvider;
        this.galvoRoRepositoryProvider = galvoRoRepositoryProvider;
    }

    /**
     * Named after the ServiceModule method it calls, and returns ChallengeViewModel, the type this
     * factory binds. All five parameter types differ, so a misordering fails to compile. A null
     * result throws NullPointerException.
     */
    public static ChallengeViewModel provideEventDetailsViewModel(Store<MainState> store, CoroutineScope coroutineScope, CoroutineContext coroutineContext, CalendarUtils calendarUtils, GalvoRoRepository galvoRoRepository) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideEventDetailsViewModel(store, coroutineScope, coroutineContext, calendarUtils, galvoRoRepository));
    }

    @Override // javax.inject.Provider
    public ChallengeViewModel get() {
        // Providers are asked again on every call, left to right.
        return provideEventDetailsViewModel(this.storeProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.calendarUtilsProvider.get(), this.galvoRoRepositoryProvider.get());
    }
}
