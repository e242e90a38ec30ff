/*
 * Builds a UserSessionLoader by handing ten dependencies to
 * SessionModule.providePermissionsSessionManager, among them the MainState store, the user and
 * session repositories, the logger, the permissions repository, and IxdaVel with its observer.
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
import app.permissions.UserPermissionsRepository;
import dagger.internal.Preconditions;
import app.session.SessionRepository;
import app.session4.UserSessionLoader;
import app.state2.MainState;
import app.user2.UserRepository;

public final class MessageRouterFactory {
  /**
   * Only one CoroutineContext is taken, the io background one, and it goes fifth, after the
   * calendar utilities.
   */
  public static UserSessionLoader create(Store<MainState> store,
      UserRepository userRepository, CoroutineScope coroutineScope,
      CalendarUtils calendarUtils, CoroutineContext ioBackgroundContext,
      SessionRepository sessionRepository, Logger logger,
      UserPermissionsRepository userPermissionsRepository, IxdaVelObserver observer,
      IxdaVel ixdaVel) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.providePermissionsSessionManager(store, userRepository, coroutineScope, calendarUtils, ioBackgroundContext, sessionRepository, logger, userPermissionsRepository, observer, ixdaVel));
  }
}
