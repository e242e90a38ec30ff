/*
 * Builds an AvatarController via ServiceModule.provideStickerPickerViewModel from the MainState
 * store, calendar utilities, main coroutine context, a coroutine scope and a StickerRepository.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import app.avatar.AvatarController;
import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.state2.MainState;
import stickers.StickerRepository;

public final class NotificationHandlerFactory {
  public static AvatarController create(
      Store<MainState> mainStateStore,
      CalendarUtils calendarUtils,
      CoroutineContext mainCoroutineContext,
      CoroutineScope scope,
      StickerRepository repository
  ) {
    // Here the context comes before the scope, the reverse of NotificationServiceFactory and
    // others, so keep this order when editing.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStickerPickerViewModel(mainStateStore, calendarUtils, mainCoroutineContext, scope, repository));
  }
}
