/*
 * Builds a CreateUserSession through SessionModule.provideIoSessionManager from eleven
 * dependencies, including a preference Clearable, a logger, and IxdaVel with its observer.
 */
package app.di;

import javax.inject.Provider;

import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import errorreporting.Logger;
import ixdavel.IxdaVelObserver;
import app.features.IxdaVel;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.cache2.Clearable;
import app.session.SessionRepository;
import app.session3.CreateUserSession;
import app.state2.MainState;
import app.user2.UserRepository;

public final class MessageSyncServiceFactory {
  /**
   * Two CoroutineContexts arrive back to back, io before main; both share a type, so swapping them
   * would compile yet hand each context to the other's slot.
   */
  public static CreateUserSession create(
      Store<MainState> store,
      CoroutineScope coroutineScope,
      CoroutineContext ioBackgroundScope,
      CoroutineContext mainBackgroundScope,
      UserRepository userRepository,
      CalendarUtils calendarUtils,
      SessionRepository sessionRepository,
      Clearable preferenceClearer,
      Logger logger,
      IxdaVelObserver observer,
      IxdaVel ixdaVel
  ) {
    // Argument order is exactly the parameter order above; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideIoSessionManager(store, coroutineScope, ioBackgroundScope, mainBackgroundScope, userRepository, calendarUtils, sessionRepository, preferenceClearer, logger, observer, ixdaVel));
  }
}
