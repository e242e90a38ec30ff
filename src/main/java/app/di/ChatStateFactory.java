/*
 * Builds an EventListViewModel parameterised with UpcomingEventsState through
 * ServiceModule.provideContentListController. get() resolves the store, feed selectors, event
 * repository, scope and context in that order. The static method passes them on and null-checks
 * the result.
 */
package app.di;

import dagger.internal.Preconditions;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import app.events3.EventRepository;
import quadara.EventListViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.state2.UpcomingEventsState;

/**
 * The bound type includes its generic argument, so this factory supplies only
 * EventListViewModel<UpcomingEventsState>.
 */
public final class ChatStateFactory implements Provider<EventListViewModel<UpcomingEventsState>> {
    private final Provider<Store<MainState>> storeProvider;
    private final Provider<FeedSelectors> feedSelectorsProvider;
    private final Provider<EventRepository> eventRepositoryProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<CoroutineContext> coroutineContextProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs, so building this factory
     * does not touch any dependency.
     */
    public ChatStateFactory(Provider<Store<MainState>> storeProvider, Provider<FeedSelectors> feedSelectorsProvider, Provider<EventRepository> eventRepositoryProvider, Provider<CoroutineScope> coroutineScopeProvider, Provider<CoroutineContext> coroutineContextProvider) {
        this.storeProvider = storeProvider;
        this.feedSelectorsProvider = feedSelectorsProvider;
        this.eventRepositoryProvider = eventRepositoryProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.coroutineContextProvider = coroutineContextProvider;
    }

    /**
     * Named provideListFeature but delegates to provideContentListController. It can be called
     * with already-resolved values, and a null return throws NullPointerException.
     */
    public static EventListViewModel<UpcomingEventsState> provideListFeature(Store<MainState> store, FeedSelectors feedSelectors, EventRepository eventRepository, CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideContentListController(store, feedSelectors, eventRepository, coroutineScope, coroutineContext));
    }

    @Override // javax.inject.Provider
    public EventListViewModel<UpcomingEventsState> get() {
        // Each call asks all five providers again, in argument order.
        return provideListFeature(this.storeProvider.get(), this.feedSelectorsProvider.get(), this.eventRepositoryProvider.get(), this.coroutineScopeProvider.get(), this.coroutineContextProvider.get());
    }
}
