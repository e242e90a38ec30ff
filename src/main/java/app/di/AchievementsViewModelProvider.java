package app.di;

import achievements.AchievementsRepository;
import achievements2.AchievementsViewModel;
import coroutines.g_2;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.state2.MainState;

public final class AchievementsViewModelProvider implements Provider {
  /**
   * Gets the store, achievements repository, scope and g_2 value, forwarded in that order to
   * provideBlockedUsersFeature.
   */
  public static AchievementsViewModel provide(
      Store<MainState> store,
      AchievementsRepository achievementsRepository,
      CoroutineScope coroutineScope,
      g_2 coroutineContext) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideAchievementsViewModel(
            store, achievementsRepository, coroutineScope, coroutineContext));
  }
}
