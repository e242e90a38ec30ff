/*
 * Supplies PlayerControls built by ServicesModule.INSTANCE.provideNotificationsHandler from eleven
 * dependencies: the MainState store and FeedSelectors, CalendarUtils, a scope and
 * CoroutineContext, a PlatformProvider, a ConfirmDialog, BooleanFlags, the
 * UserPermissionsRepository, a StringSource and a NotificationsTokenSource.
 */
package app.di;

import kotlin.coroutines.CoroutineContext;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import app.dialog.ConfirmDialog;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.notifications.PlayerControls;
import dagger.internal.Preconditions;
import app.permissions.BooleanFlags;
import app.permissions.NotificationsTokenSource;
import app.permissions.UserPermissionsRepository;
import app.platform2.PlatformProvider;
import app.alerts.query.FeedSelectors;
import app.state2.MainState;
import app.callbacks.StringSource;

public final class PlayerControlsProvider {
  public static PlayerControls provide(
      Store<MainState> store,
      FeedSelectors feedSelectors,
      CalendarUtils calendarUtils,
      CoroutineScope coroutineScope,
      CoroutineContext coroutineContext,
      PlatformProvider platformProvider,
      ConfirmDialog alertDialog,
      BooleanFlags booleanFlags,
      UserPermissionsRepository userPermissionsRepository,
      StringSource stringSource,
      NotificationsTokenSource notificationsTokenSource) {
    // All eleven values keep their declared order and each has its own type, so a misplaced
    // argument would not match by type alone; checkNotNullFromProvides throws NullPointerException
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        ServicesModule.INSTANCE.provideNotificationsHandler(
            store,
            feedSelectors,
            calendarUtils,
            coroutineScope,
            coroutineContext,
            platformProvider,
            alertDialog,
            booleanFlags,
            userPermissionsRepository,
            stringSource,
            notificationsTokenSource));
  }
}
