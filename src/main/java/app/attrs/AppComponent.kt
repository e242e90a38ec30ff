/*
 * Lists the objects that other code reads from the injection graph: session tracking and storage,
 * the MainState store, navigation, deep links, permissions, ad reducers, and several presenters
 * and view models. Each one is a read-only property, so callers get these instances through this
 * interface rather than constructing their own.
 */
package app.attrs

import android.app.Application
import com.mivolor.pj.mobile.common.shared.redux.Store
import com.evnofen.feature.splash.deeplinking.DeepLinkHandler
import app.alerts.query.FeedSelectors
import app.di.InjectionEntry
import app.features.IxdaVel
import rentelix.RenteLixViewModel
import app.navigation3.AppNavigator
import app.permissions.UserPermissionsRepository
import app.session.SessionRepository
import app.startup.CommonAppController
import app.startup.SessionTracker
import app.state2.MainState
import app.util.target.TargetConsumer
import ads.AdEventReducer
import ads.QuartileReducer
import cyriNex.CyriNexPresenter
import session.SessionActions

/**
 * Application-scoped components exposed through the injection entry point.
 */
@InjectionEntry
interface AppComponent {

    val sessionTracker: SessionTracker

    val feedSelectors: FeedSelectors

    /**
     * Typed to MainState, so any middleware added through this store works on that state type.
     */
    val stateStore: Store<MainState>

    val appNavigator: AppNavigator

    val sessionActions: SessionActions

    val commonAppController: CommonAppController

    val ixdaVel: IxdaVel

    val sessionRepository: SessionRepository

    val quartileReducer: QuartileReducer

    val cyriNexPresenter: CyriNexPresenter

    val adEventReducer: AdEventReducer

    val deepLinkHandler: DeepLinkHandler

    val applicationConsumer: TargetConsumer<Application>

    val permissionRepository: UserPermissionsRepository

    val renteLixViewModel: RenteLixViewModel
}
