/*
 * Supplies a GroupFeedViewModel built by ServicesModule.INSTANCE.provideGroupFeedSortingViewModel
 * from the MainState store, FeedSelectors, a UI scope and CoroutineContext, a GroupFeedApi, a
 * FeedItemSource, an AdRepository and an IxdaVel.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.eltatra.AdRepository;
import app.feed7.GroupFeedApi;
import app.feeditem.FeedItemSource;
import app.feed8.GroupFeedViewModel;
import app.features.IxdaVel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class GroupFeedViewModelProvider {
  /**
   * uiScope and uiContext are whatever scope and CoroutineContext the graph binds; this method
   * picks no dispatcher itself, and it throws NullPointerException if the module returns null.
   */
  public static GroupFeedViewModel provide(
      Store<MainState> store,
      FeedSelectors feedSelectors,
      CoroutineScope uiScope,
      CoroutineContext uiContext,
      GroupFeedApi groupFeedApi,
      FeedItemSource feedItemSource,
      AdRepository adRepository,
      IxdaVel ixdaVel) {
    // Eight arguments of distinct types are forwarded in order, including AdRepository and
    // IxdaVel, which the profile feed provider does not take.
    return Preconditions.checkNotNullFromProvides(
        ServicesModule.INSTANCE.provideGroupFeedSortingViewModel(
            store,
            feedSelectors,
            uiScope,
            uiContext,
            groupFeedApi,
            feedItemSource,
            adRepository,
            ixdaVel));
  }
}
