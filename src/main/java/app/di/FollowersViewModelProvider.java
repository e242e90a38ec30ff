/*
 * Supplies a FollowersViewModel by forwarding five injected dependencies to
 * ServiceModule.INSTANCE.provideFollowersViewModel and returning its result.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.friends.repository.FriendsRepository;
import viewmodels.friends.FollowersViewModel;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;

public final class FollowersViewModelProvider {
  /**
   * Built by provideFollowersViewModel from the store, selectors, scope, CoroutineContext value and
   * FriendsRepository, in that order.
   */
  public static FollowersViewModel provide(
      Store<MainState> store,
      FeedSelectors feedSelectors,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext,
      FriendsRepository membershipRepository) {
    // The parameter named membershipRepository is a FriendsRepository and is passed last;
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the view
    // model handed on is never null.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideFollowersViewModel(
            store, feedSelectors, coroutineScope, coroutineContext, membershipRepository));
  }
}
