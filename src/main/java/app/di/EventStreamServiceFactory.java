package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.session.SessionRepository;
import app.state2.MainState;
import app.tabs.TabsViewModel;

public final class EventStreamServiceFactory {
  /**
   * Returns the TabsViewModel from provideAccountViewModel; scope and main context are forwarded
   * before the selectors and session repository, matching the module's order.
   */
  public static TabsViewModel create(Store<MainState> store,
      CoroutineScope coroutineScope, CoroutineContext mainCoroutineContext,
      FeedSelectors selectors, SessionRepository sessionRepository) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAccountViewModel(store, coroutineScope, mainCoroutineContext, selectors, sessionRepository));
  }
}
