/*
 * Builds an AutogenUserSession through SessionModule.INSTANCE.provideSessionManager from ten
 * collaborators: the MainState store, coroutine context and scope, user and session repositories,
 * calendar, a Clearable, the logger and the IxdaVel pair.
 */
package app.di;

import app.autogen.AutogenUserSession;
import app.cache2.Clearable;
import app.features.IxdaVel;
import app.session.SessionRepository;
import app.state2.MainState;
import app.user2.UserRepository;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import calendar.CalendarUtils;
import kotlin.coroutines.CoroutineContext;
import errorreporting.Logger;
import ixdavel.IxdaVelObserver;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class ChatStoreFactory {
    /**
     * Every parameter has a distinct type, so an argument in the wrong slot fails to compile;
     * StoreReducerFactory takes the resulting AutogenUserSession.
     */
    public static AutogenUserSession provide(Store<MainState> store, CoroutineContext context, CoroutineScope scope, UserRepository userRepository, CalendarUtils calendarUtils, SessionRepository sessionRepository, Clearable clearable, Logger logger, IxdaVelObserver ixdaVelObserver, IxdaVel ixdaVel) {
        return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionManager(store, context, scope, userRepository, calendarUtils, sessionRepository, clearable, logger, ixdaVelObserver, ixdaVel));
    }
}
