package app.di;

import kotlin.coroutines.CoroutineContext;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.feed7.UserRepliesApi;
import app.feeditem.FeedItemSource;
import app.feed8.ProfileFeedViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

/**
 * Supplies ProfileFeedViewModel by delegating to ServiceModule.provideFeedViewModel.
 */
public final class ScopedServiceProvider {
  public static ProfileFeedViewModel provide(
      Store<MainState> store,
      FeedSelectors selectors,
      CoroutineScope uiScope,
      CoroutineContext uiContext,
      UserRepliesApi userRepliesApi,
      FeedItemSource feedItemSource) {
    // All six arguments go through in declared order, with the scope and the CoroutineContext value kept side
    // by side as received.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideFeedViewModel(
            store, selectors, uiScope, uiContext, userRepliesApi, feedItemSource));
  }
}
