package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.stickers.viewmodel.CommonStickersActions;
import stickers.StickerRepository;

public final class GroupSyncServiceFactory {
  /**
   * Builds CommonStickersActions via provideStickersViewModel; arguments keep the module's order,
   * with calendar utilities passed between the coroutine scope and the main coroutine context.
   */
  public static CommonStickersActions create(
      Store<MainState> store,
      FeedSelectors selectors,
      CoroutineScope coroutineScope,
      CalendarUtils calendarUtils,
      CoroutineContext mainCoroutineScope,
      StickerRepository stickerRepository
  ) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStickersViewModel(store, selectors, coroutineScope, calendarUtils, mainCoroutineScope, stickerRepository));
  }
}
