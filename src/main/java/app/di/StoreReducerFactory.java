package app.di;

import app.autogen.AutogenUserSession;
import app.login.LoginUseCase;
import app.session.SessionRepository;
import app.session3.CreateUserSession;
import app.session4.UserSessionLoader;
import app.startup.AppConfigUseCase;
import calendar.CalendarUtils;
import com.mivolor.pj.mobile.common.shared.redux.Store;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import session.SessionActions;
import app.state2.MainState;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;

public final class StoreReducerFactory {
    /**
     * Assembles SessionActions from ten collaborators, from login and session loading to the app
     * config use case. Every parameter type is distinct, so an argument in the wrong slot of
     * provideSessionViewModel fails to compile.
     */
    public static SessionActions provide(Store<MainState> store, LoginUseCase loginUseCase, UserSessionLoader userSessionLoader, CreateUserSession createUserSession, AutogenUserSession autogenUserSession, CalendarUtils calendarUtils, SessionRepository sessionRepository, AppConfigUseCase appConfigUseCase, CoroutineScope scope, CoroutineContext context) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSessionViewModel(store, loginUseCase, userSessionLoader, createUserSession, autogenUserSession, calendarUtils, sessionRepository, appConfigUseCase, scope, context));
    }
}
