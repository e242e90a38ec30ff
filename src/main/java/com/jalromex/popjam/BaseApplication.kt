/*
 * Boots the app process: onCreate records this object as the static instance, copies each app-wide
 * dependency from the Hilt AppComponent into a lateinit field, then registers lifecycle callbacks
 * and runs startup, permission, file, eventing, storage, font, middleware and session work in a
 * fixed order. Reading any lateinit field before onCreate assigns it throws
 * UninitializedPropertyAccessException. The companion gives static callers the instance and a
 * platform check. onTerminate unregisters the activity tracker and finishes the current activity.
 */
package com.jalromex.popjam

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import app.alerts.query.FeedSelectors
import app.attrs.AppComponent
import app.attrs.initMiddlewares
import app.attrs.observeSessionChanges
import app.attrs.updatePermissions
import app.core.ActivityLifecycleTracker
import app.core.Preferences
import app.features.IxdaVel
import app.filter.FilterPackManager
import app.filter.ImageDecoder
import app.navigation3.AppNavigator
import app.permissions.UserPermissionsRepository
import app.session.SessionRepository
import app.startup.CommonAppController
import app.startup.SessionTracker
import app.state2.MainState
import app.sticker.cache.FontLoader
import app.util.target.TargetConsumer
import ads.AdEventReducer
import ads.QuartileReducer
import com.jalromex.popjam.server.new_structure.requests.ABRequest
import com.mivolor.pj.mobile.common.shared.redux.Store
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.evnofen.feature.splash.deeplinking.DeepLinkHandler
import dagger.hilt.android.EarlyEntryPoints
import cyriNex.CyriNexPresenter
import session.SessionActions
import storage.cleanDirectory
import storage.deleteDownloadFiles
import storage.migrateFile

/**
 * Base class of the application. It holds the app-wide dependencies, which are fetched
 * from the early entry point, and runs the startup work of the app.
 */
open class BaseApplication : Application() {

    /**
     * Handles deep link routing.
     */
    lateinit var deepLinkHandler: DeepLinkHandler

    /**
     * The Redux store of MainState, taken from the component's stateStore in onCreate.
     */
    lateinit var newStore: Store<MainState>

    lateinit var appViewModel: CommonAppController

    lateinit var appSessionViewModel: SessionTracker

    lateinit var userEventsMiddleware: AdEventReducer

    lateinit var publisherEventsMiddleware: QuartileReducer

    lateinit var cyriNexPresenterMiddleware: CyriNexPresenter

    lateinit var reporter: TargetConsumer<Application>

    lateinit var ixdaVel: IxdaVel

    lateinit var query: FeedSelectors

    lateinit var sessionRepository: app.session.SessionRepository

    lateinit var sessionViewModel: session.SessionActions

    lateinit var userPermissionsRepository: UserPermissionsRepository

    lateinit var adsConfigHolder: AppNavigator

    /**
     * Built on first access with this application, then reused for the rest of the process.
     */
    val entryHolder: ImageDecoder
        by lazy { ImageDecoder(this) }

    /**
     * Lazy, so the entry point is resolved on first use, which is the observeRenteLix call in
     * onCreate.
     */
    val appStartup: FilterPackManager
        by lazy { FilterPackManager(getEarlyEntryPoint().renteLixViewModel) }

    /**
     * Nothing in this class assigns it, so it stays null unless set from outside. onTerminate
     * finishes it when it is set.
     */
    var currentActivity: Activity? = null

    /**
     * Kept in a field so that onTerminate unregisters the same instance that onCreate registered.
     */
    private var activityLifecycleCallbacks: ActivityLifecycleTracker? = null


    /**
     * Method to initialise or create any instances that the lifecycle of the
     * BaseApplication keeps in memory.
     */
    override fun onCreate() {
        super.onCreate()

        // Only the first onCreate sets the instance. A later call leaves the earlier object in
        // place.
        if (instance == null) {
            instance = this
        }

        // Each getEarlyEntryPoint() call looks up the AppComponent again. The assignments below
        // copy its bindings into fields, so later code reads the fields instead.
        newStore = getEarlyEntryPoint().stateStore

        appViewModel = getEarlyEntryPoint().commonAppController

        appSessionViewModel = getEarlyEntryPoint().sessionTracker

        userEventsMiddleware = getEarlyEntryPoint().adEventReducer

        publisherEventsMiddleware = getEarlyEntryPoint().quartileReducer

        cyriNexPresenterMiddleware = getEarlyEntryPoint().cyriNexPresenter

        reporter = getEarlyEntryPoint().applicationConsumer

        ixdaVel = getEarlyEntryPoint().ixdaVel

        query = getEarlyEntryPoint().feedSelectors

        sessionRepository = getEarlyEntryPoint().sessionRepository

        sessionViewModel = getEarlyEntryPoint().sessionActions

        userPermissionsRepository = getEarlyEntryPoint().permissionRepository

        adsConfigHolder = getEarlyEntryPoint().appNavigator

        deepLinkHandler = getEarlyEntryPoint().deepLinkHandler

        ABRequest.init(this)

        reporter.accept(this)

        // The tracker is built from query, appViewModel and appSessionViewModel, so those fields
        // must be assigned above this line.
        activityLifecycleCallbacks = ActivityLifecycleTracker(query, this,
            appViewModel, appSessionViewModel)

        // Both callbacks are registered here, so the tracker and the deep link handler see every
        // activity created after this point.
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        registerActivityLifecycleCallbacks(deepLinkHandler)

        appViewModel.startup()
        updatePermissions()
        deleteCachedFiles(this)

        Eventing.initialise(this, query)
        appStartup.observeRenteLix(this)

        setUpStorage(applicationContext)

        initFonts()
        // These extension calls come after every field assignment, so any field they read is
        // already set.
        initMiddlewares()
        observeSessionChanges()
    }

    /**
     * Method to cleanup any [Application] class specific items before
     * its lifecycle is over.
     */
    override fun onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on production
        // devices, so this cleanup cannot be relied on.
        unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        currentActivity?.let {
            it.finish()
        }
        super.onTerminate()
    }

    /**
     * EarlyEntryPoints is used instead of regular entry points, so the bindings come from Hilt's
     * early singleton component.
     */
    private fun getEarlyEntryPoint(): AppComponent {
        return EarlyEntryPoints.get(this, AppComponent::class.java)
    }

    companion object {
        @JvmStatic
        fun getInstance(): BaseApplication? {
            return instance
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun getPlatformName(): String {
            // The check is an exact, case-sensitive match: a manufacturer of "Amazon" gives
            // "amazon", and anything else gives "android".
            return if (isAmazon()) "amazon" else "android"
        }

        fun isAmazon(): Boolean {
            return Build.MANUFACTURER == "Amazon"
        }

        /**
         * Set once in onCreate and never cleared, not even in onTerminate.
         */
        private var instance: BaseApplication? = null

    }

    /**
     * Handles the user files kept at the old paths directly beside the files directory.
     */
    private fun deleteCachedFiles(context: Context) {
        // The old path joins filesDir and the name with no separator. For example,
        // "/data/user/0/pkg/files" becomes "/data/user/0/pkg/filesLOGGED_IN_USER", a sibling of
        // the directory. migrateFile then gets the files directory and the bare name as its
        // target.
        migrateFile("${context.filesDir}LOGGED_IN_USER", context.filesDir.path, "LOGGED_IN_USER")
        migrateFile("${context.filesDir}avatarImage", context.filesDir.path, "avatarImage")
        migrateFile("${context.filesDir}profileImage", context.filesDir.path, "profileImage")
    }

    /**
     * Preloads the fonts used by the app.
     */
    private fun initFonts() {

        FontLoader.loadFont(this, getString(R.string.open_sans_bold), null)

        FontLoader.loadFont(this, getString(R.string.open_sans_bold), null)
    }

    /**
     * Prepares the sticker pack storage in the files directory.
     */
    private fun setUpStorage(context: Context) {
        // The downloaded-pack record from Preferences is read before the StickerPacks folder is
        // cleaned. deleteDownloadFiles then runs on filesDir.
        cleanDirectory(context.filesDir, "StickerPacks", Preferences.getDownloadedPacks(context))
        context.filesDir.deleteDownloadFiles()
    }
}
