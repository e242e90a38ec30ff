/*
 * Builds a HomeFeedViewModel through FeedViewModelFactory.provideFeedViewModel from the MainState
 * store, feed selectors, scope, context, a UserPostsApi, a FeedItemSource and an AdRepository.
 * get() resolves the seven providers in that order, and the static method forwards them unchanged
 * and null-checks the result. Only providers are stored, so nothing is resolved before get().
 */
package app.di;

import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import app.eltatra.AdRepository;
import app.feeditem.FeedItemSource;
import app.feed8.HomeFeedViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.feed7.UserPostsApi;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class StoreScopedBindingFactory implements Provider<HomeFeedViewModel> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    /**
     * ThemeStateFactory has the same signature, except that a HashTagFeedRepository sits in this
     * fifth slot.
     */
    private final Provider<UserPostsApi> userPostsApiProvider;
    private final Provider<FeedItemSource> feedItemSourceProvider;
    /**
     * The same AdRepository type that ThemeStateFactory and SocialStateFactory take.
     */
    private final Provider<AdRepository> adRepositoryProvider;

    public StoreScopedBindingFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<UserPostsApi> userPostsApiProvider, Provider<FeedItemSource> feedItemSourceProvider, Provider<AdRepository> adRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.userPostsApiProvider = userPostsApiProvider;
        this.feedItemSourceProvider = feedItemSourceProvider;
        this.adRepositoryProvider = adRepositoryProvider;
    }

    /**
     * Calls FeedViewModelFactory rather than the ServiceModule or ServicesModule used by the other
     * view model factories here. All seven parameter types differ, so a misordering fails to
     * compile. A null result throws NullPointerException.
     */
    public static HomeFeedViewModel provideFeedViewModel(Store<MainState> store, FeedSelectors feedSelectors, CoroutineScope coroutineScope, CoroutineContext coroutineContext, UserPostsApi userPostsApi, FeedItemSource feedItemSource, AdRepository adRepository) {
        return Preconditions.checkNotNullFromProvides(FeedViewModelFactory.INSTANCE.provideFeedViewModel(store, feedSelectors, coroutineScope, coroutineContext, userPostsApi, feedItemSource, adRepository));
    }

    @Override // javax.inject.Provider
    public HomeFeedViewModel get() {
        // Every call resolves all seven providers again, left to right.
        return provideFeedViewModel(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.userPostsApiProvider.get(), this.feedItemSourceProvider.get(), this.adRepositoryProvider.get());
    }
}
