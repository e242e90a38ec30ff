/*
 * get() resolves the store, feed selectors, scope and context, in that order. The static method
 * passes them to ServiceModule.provideMainViewModel and returns the ValreLio after a null check.
 */
package app.di;

import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import app.events4.ValreLio;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

/**
 * Supplies ValreLio from ServiceModule.provideMainViewModel, tied to the MainState store.
 */
public final class StoreEffectFactory implements Provider<ValreLio> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * TimerStateFactory takes the same four inputs in the same order but calls
     * provideAppStateViewModel instead.
     */
    private final Provider<CoroutineContext> coroutineContextProvider;

    public StoreEffectFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    /**
     * Named after the ServiceModule method it calls; the return type ValreLio binds it. The four
     * parameter types differ, so a misordering fails to compile. A null result throws
     * NullPointerException.
     */
    public static ValreLio provideMainViewModel(Store<MainState> store, FeedSelectors feedSelectors, CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMainViewModel(store, feedSelectors, coroutineScope, coroutineContext));
    }

    @Override // javax.inject.Provider
    public ValreLio get() {
        // Each call asks all four providers again.
        return provideMainViewModel(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get());
    }
}
