/*
 * Builds the AchievementsViewModel by handing a MainState store, an AchievementsRepository, a
 * coroutine scope and a CoroutineContext to ServiceModule.INSTANCE.provideAchievementsViewModel.
 */
package app.di;

import achievements.AchievementsRepository;
import achievements2.AchievementsViewModel;
import kotlin.coroutines.CoroutineContext;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.state2.MainState;

public final class AchievementsViewModelProvider {
  /**
   * Gets the store, achievements repository, scope and CoroutineContext value, forwarded in that order to
   * provideAchievementsViewModel.
   */
  public static AchievementsViewModel provide(
      Store<MainState> store,
      AchievementsRepository achievementsRepository,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException if it is null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideAchievementsViewModel(
            store, achievementsRepository, coroutineScope, coroutineContext));
  }
}
