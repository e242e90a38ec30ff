/*
 * Builds a CommunityFeedViewModel through ServicesModule.provideGroupFeedViewModel from the
 * MainState store, feed selectors, scope, context, a HashTagFeedRepository, a FeedItemSource and
 * an AdRepository. get() resolves the seven providers in that order. The static method forwards
 * them unchanged and null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import app.eltatra.AdRepository;
import app.feeditem.FeedItemSource;
import app.feed8.CommunityFeedViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.feed7.HashTagFeedRepository;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class ThemeStateFactory implements Provider<CommunityFeedViewModel> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;
    /**
     * GameEngineFactory supplies HashTagFeedRepository, the type this provider yields.
     */
    private final Provider<HashTagFeedRepository> hashTagFeedRepositoryProvider;
    /**
     * ChallengeStateFactory and StoreScopedBindingFactory take the same FeedItemSource type.
     */
    private final Provider<FeedItemSource> feedItemSourceProvider;
    /**
     * OnboardingStateFactory supplies the AdRepository type.
     */
    private final Provider<AdRepository> adRepositoryProvider;

    public ThemeStateFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider, Provider<HashTagFeedRepository> hashTagFeedRepositoryProvider, Provider<FeedItemSource> feedItemSourceProvider, Provider<AdRepository> adRepositoryProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.hashTagFeedRepositoryProvider = hashTagFeedRepositoryProvider;
        this.feedItemSourceProvider = feedItemSourceProvider;
        this.adRepositoryProvider = adRepositoryProvider;
    }

    /**
     * Has the same layout as provideFeedViewModel in StoreScopedBindingFactory, except for the
     * fifth argument and the module called, which is ServicesModule here. All seven parameter
     * types differ, so a reordering fails to compile. A null result throws NullPointerException.
     */
    public static CommunityFeedViewModel provideGroupFeedViewModel(Store<MainState> store, FeedSelectors feedSelectors, CoroutineScope coroutineScope, CoroutineContext coroutineContext, HashTagFeedRepository hashTagFeedRepository, FeedItemSource feedItemSource, AdRepository adRepository) {
        return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideGroupFeedViewModel(store, feedSelectors, coroutineScope, coroutineContext, hashTagFeedRepository, feedItemSource, adRepository));
    }

    @Override // javax.inject.Provider
    public CommunityFeedViewModel get() {
        // Each call resolves all seven providers again, left to right; one that throws stops
        // construction.
        return provideGroupFeedViewModel(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get(), this.hashTagFeedRepositoryProvider.get(), this.feedItemSourceProvider.get(), this.adRepositoryProvider.get());
    }
}
