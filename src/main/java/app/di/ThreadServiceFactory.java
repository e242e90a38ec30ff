/*
 * Builds a LoginUseCase through SessionModule.provideSessionCoordinator from eleven dependencies:
 * the store; the user, session and permissions repositories; a preference Clearable; a logger;
 * IxdaVel with its observer; calendar utilities; a scope; and the main context.
 */
package app.di;

import com.mivolor.pj.mobile.common.shared.redux.Store;

import javax.inject.Provider;

import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import errorreporting.Logger;
import ixdavel.IxdaVelObserver;
import app.features.IxdaVel;
import kotlinx.coroutines.CoroutineScope;
import app.login.LoginUseCase;
import app.permissions.UserPermissionsRepository;
import dagger.internal.Preconditions;
import app.cache2.Clearable;
import app.session.SessionRepository;
import app.state2.MainState;
import app.user2.UserRepository;

public final class ThreadServiceFactory {
  /**
   * Unlike MessageSyncServiceFactory, which takes both io and main contexts, this takes only the
   * main context, placed fifth after the calendar utilities.
   */
  public static LoginUseCase create(Store<MainState> store,
      UserRepository userRepository, CoroutineScope coroutineScope,
      CalendarUtils calendarUtils, CoroutineContext mainCoroutineContext,
      SessionRepository sessionRepository, Clearable preferenceClearer, Logger logger,
      UserPermissionsRepository userPermissionsRepository, IxdaVelObserver observer,
      IxdaVel ixdaVel) {
    // Order matches the module, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionCoordinator(store, userRepository, coroutineScope, calendarUtils, mainCoroutineContext, sessionRepository, preferenceClearer, logger, userPermissionsRepository, observer, ixdaVel));
  }
}
