/*
 * get() resolves the store, feed selectors, scope and context, in that order. The static method
 * passes them to ServiceModule.provideAppStateViewModel and returns the FeedItemEvents after a
 * null check.
 */
package app.di;

import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import app.events4.FeedItemEvents;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

/**
 * Supplies FeedItemEvents via ServiceModule.provideAppStateViewModel.
 */
public final class TimerStateFactory implements Provider<FeedItemEvents> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * The context is the last input; StoreEffectFactory takes the same four inputs in the same
     * order.
     */
    private final Provider<CoroutineContext> coroutineContextProvider;

    public TimerStateFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    /**
     * Named after the ServiceModule method it calls; FeedItemEvents, the return type, binds it.
     * The four parameter types differ, so a misordering fails to compile. A null result throws
     * NullPointerException.
     */
    public static FeedItemEvents provideAppStateViewModel(Store<MainState> store, FeedSelectors feedSelectors, CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAppStateViewModel(store, feedSelectors, coroutineScope, coroutineContext));
    }

    @Override // javax.inject.Provider
    public FeedItemEvents get() {
        // Every call resolves all four providers again.
        return provideAppStateViewModel(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get());
    }
}
