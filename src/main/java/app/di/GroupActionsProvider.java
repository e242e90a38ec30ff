/*
 * Exposes the result of ServiceModule.INSTANCE.provideMainNavigationViewModel as a GroupActions
 * dependency.
 */
package app.di;

import achievements2.GroupActions;
import kotlin.coroutines.CoroutineContext;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class GroupActionsProvider {
  /**
   * GroupActions is built by provideMainNavigationViewModel from the store, selectors, scope and CoroutineContext
   * value, in that order.
   */
  public static GroupActions provide(
      Store<MainState> store,
      FeedSelectors feedSelectors,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException; otherwise
    // the same instance is returned as is.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideMainNavigationViewModel(
            store, feedSelectors, coroutineScope, coroutineContext));
  }
}
