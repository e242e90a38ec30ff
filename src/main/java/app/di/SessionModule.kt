/*
 * Wires the session use cases around one Store<MainState>. Four session use cases are built from
 * mostly the same repositories, CalendarUtils, Logger, IxdaVelObserver and IxdaVel. All but the
 * loader also receive the Clearable from provideSessionResetHandler, which is a CacheClearer given
 * a list of preference keys and identifiers. AppConfigUseCase pairs the store with the config
 * source. Every use-case constructor here is called with positional arguments, and the order
 * differs between constructors, so each call must follow its own constructor's order.
 */
package app.di

import com.mivolor.pj.mobile.common.shared.redux.Store
import app.state2.MainState
import app.preferences2.PreferenceStore
import identity.IdStore
import app.galrezo.LastAlertIdCache
import calendar.CalendarUtils
import app.config.ConfigSource
import app.startup.AppConfigUseCase
import app.startup.CommonAppConfigUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import app.user2.UserRepository
import app.session.SessionRepository
import ixdavel.IxdaVelObserver
import app.features.IxdaVel
import errorreporting.Logger
import app.autogen.AutogenUserSession
import app.autogen.AutogenUserSessionUseCase
import app.session3.CreateUserSession
import app.session3.CommonCreateUserSessionUseCase
import app.session4.CommonLoadUserSessionUseCase
import app.session4.UserSessionLoader
import app.login.LoginUseCase
import app.login.CommonLoginUserSessionUseCase
import app.permissions.UserPermissionsRepository
import app.cache2.Clearable
import app.cache2.CacheClearer
import dagger.Module
import javax.inject.Singleton

@Module
object SessionModule {

    /**
     * The constructor takes configRepository first and store second, the reverse of this method's
     * parameter order, so the arguments cannot simply be passed through in declaration order.
     */
    @Singleton
    fun provideConfigUpdater(
        store: Store<MainState>,
        calendarUtils: CalendarUtils,
        configRepository: ConfigSource
    ):  AppConfigUseCase {
        return CommonAppConfigUseCase(configRepository, store, calendarUtils)
    }


    /**
     * Arguments go through in the same order as this method's parameters. The single
     * CoroutineContext is passed between store and scope, whereas the other three session
     * providers pass scope before any context.
     */
    @Singleton
    fun provideSessionManager(
        store: Store<MainState>,
        context: CoroutineContext,
        scope: CoroutineScope,
        userRepository: UserRepository,
        calendarUtils: CalendarUtils,
        sessionRepository: SessionRepository,
        sessionResetHandler: Clearable,
        frontEndLoginErrorLogger: Logger,
        androidStoreAttribution: IxdaVelObserver,
        ixdaVel: IxdaVel
    ): AutogenUserSession {
        return AutogenUserSessionUseCase(
            store,
            context,
            scope,
            userRepository,
            calendarUtils,
            sessionRepository,
            sessionResetHandler,
            frontEndLoginErrorLogger,
            androidStoreAttribution,
            ixdaVel
        )
    }





    /**
     * Takes two CoroutineContext parameters, with uiContext passed before ioContext. Both have the
     * same type, so swapping them still compiles.
     */
    @Singleton
    fun provideIoSessionManager(
        store: Store<MainState>,
        scope: CoroutineScope,
        uiContext: CoroutineContext,
        ioContext: CoroutineContext,
        userRepository: UserRepository,
        calendarUtils: CalendarUtils,
        sessionRepository: SessionRepository,
        sessionResetHandler: Clearable,
        frontEndLoginErrorLogger: Logger,
        androidStoreAttribution: IxdaVelObserver,
        ixdaVel: IxdaVel
    ): CreateUserSession {
        // Unlike AutogenUserSessionUseCase, this passes scope before the contexts and passes two
        // contexts. From userRepository onward, the remaining arguments keep the same order as in
        // the Autogen call.
        return CommonCreateUserSessionUseCase(
            store,
            scope,
            uiContext,
            ioContext,
            userRepository,
            calendarUtils,
            sessionRepository,
            sessionResetHandler,
            frontEndLoginErrorLogger,
            androidStoreAttribution,
            ixdaVel
        )
    }


    /**
     * Receives userPermissionsRepository, which AutogenUserSessionUseCase and
     * CommonCreateUserSessionUseCase do not get. It is placed after the logger, and context comes
     * after calendarUtils.
     */
    @Singleton
    fun providePermissionsSessionManager(
        store: Store<MainState>,
        userRepository: UserRepository,
        scope: CoroutineScope,
        calendarUtils: CalendarUtils,
        context: CoroutineContext,
        sessionRepository: SessionRepository,
        frontEndLoginErrorLogger: Logger,
        userPermissionsRepository: UserPermissionsRepository,
        androidStoreAttribution: IxdaVelObserver,
        ixdaVel: IxdaVel
    ): UserSessionLoader {
        // Unlike the other session providers, CommonLoadUserSessionUseCase is given no sessionResetHandler.
        // Here userRepository is passed before scope.
        return CommonLoadUserSessionUseCase(
            store,
            userRepository,
            scope,
            calendarUtils,
            context,
            sessionRepository,
            frontEndLoginErrorLogger,
            userPermissionsRepository,
            androidStoreAttribution,
            ixdaVel
        )
    }



    /**
     * This is the only session provider that passes both sessionResetHandler and
     * userPermissionsRepository. Its argument order matches CommonLoadUserSessionUseCase with
     * sessionResetHandler inserted after sessionRepository.
     */
    @Singleton
    fun provideSessionCoordinator(
        store: Store<MainState>,
        userRepository: UserRepository,
        scope: CoroutineScope,
        calendarUtils: CalendarUtils,
        context: CoroutineContext,
        sessionRepository: SessionRepository,
        sessionResetHandler: Clearable,
        frontEndLoginErrorLogger: Logger,
        userPermissionsRepository: UserPermissionsRepository,
        androidStoreAttribution: IxdaVelObserver,
        ixdaVel: IxdaVel
    ): LoginUseCase {
        return CommonLoginUserSessionUseCase(
            store,
            userRepository,
            scope,
            calendarUtils,
            context,
            sessionRepository,
            sessionResetHandler,
            frontEndLoginErrorLogger,
            userPermissionsRepository,
            androidStoreAttribution,
            ixdaVel
        )
    }

    /**
     * The three IdStore parameters share one type and are told apart only by name. All three go to
     * CacheClearer as persistentIdentifiers.
     */
    @Singleton
    fun provideSessionResetHandler(
        store: Store<MainState>,
        preferences: PreferenceStore,
        funnelIdentifier: IdStore,
        sessionIdentifier: IdStore,
        firstInstallIdentifier: IdStore,
        lastAlertIdCache: LastAlertIdCache
    ): Clearable {
        // cacheKeys holds nine fixed keys plus the one from lastAlertIdCache.getKey(), which is
        // evaluated once when this singleton is built, so the list stays fixed for the singleton's
        // lifetime. A new preference key reaches CacheClearer only if it is added here. Named
        // arguments are used in this call, so their order does not matter.
        return CacheClearer(
            store = store,
            preferences = preferences,
            cacheKeys = listOf(
                "SESSION_COUNT_KEY",
                "AVATAR_CACHE_KEY",
                "COVER_CACHE_KEY",
                "USER_NOTIFICATION_TOGGLE_KEY",
                "SYSTEM_NOTIFICATION_TOGGLE_KEY",
                "GUARDIAN_NOTIFICATION_TOGGLE_KEY",
                "USER_PERMISSIONS_KEY",
                "PARENTAL_CONTROL_KEY",
                "JOIN_ONBOARDING_KEY",
                lastAlertIdCache.getKey()
            ),
            persistentIdentifiers = listOf(
                funnelIdentifier,
                sessionIdentifier,
                firstInstallIdentifier
            )
        )
    }
}
