package com.jalromex.popjam

import android.content.Context
import com.jalromex.popjam.server.new_structure.interfaces.IServiceExceptionListener
import com.jalromex.popjam.server.new_structure.requests.feed.FeaturedNewsFeed
import com.jalromex.popjam.server.new_structure.requests.feed.NewsFeed
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient
import com.jalromex.popjam.server.new_structure.requests.thrift.SessionHelper
import dagger.hilt.android.HiltAndroidApp
import logging.ErrorLogger
import session.SessionManager
import java.util.Locale

/**
 * Hilt generates the application component for this class, which is why BaseApplication stays
 * open. Hilt's Gradle plugin would make it extend Hilt_JCApp; with no plugin here, it says so.
 */
@HiltAndroidApp
class JCApp : Hilt_JCApp() {

    /**
     * The app-wide objects that the older code reaches statically: one Thrift client (over
     * config.AppConfig, with the session token kept by SessionHelper) and the two local feed stores.
     */
    companion object {
        @get:JvmName("thriftClientInstance") private val thriftClient: PJThriftClient by lazy {
            val app = getInstance()
            val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
            PJThriftClient(versionName, SessionHelper(app), object : IServiceExceptionListener {
                override fun notifyAccountDisabled() = ErrorLogger.log("Thrift: account disabled")
                override fun notifyAccountDeleted() = ErrorLogger.log("Thrift: account deleted")
            })
        }
        private var newsFeed: NewsFeed? = null
        private var featuredFeed: FeaturedNewsFeed? = null

        @JvmStatic fun getInstance(): JCApp = BaseApplication.getInstance() as JCApp

        @JvmStatic fun getThriftClient(): PJThriftClient = thriftClient
        @JvmStatic fun getServer(): PJThriftClient = thriftClient
        @JvmStatic fun getApiClient(): PJThriftClient = thriftClient

        @JvmStatic fun isAmazonBuild(): Boolean = BaseApplication.isAmazon()
        @JvmStatic fun getPlatform(): String = BaseApplication.getPlatformName()
        /** The device's country and language, e.g. "GB" and "en". */
        @JvmStatic fun getGeo(): String = Locale.getDefault().country
        @JvmStatic fun getLanguage(): String = Locale.getDefault().language

        /** The user's own feed, kept once. */
        @JvmStatic @Synchronized fun newsFeed(context: Context): NewsFeed =
            newsFeed ?: NewsFeed(context.applicationContext).also { newsFeed = it }

        /** The featured feed, kept once. */
        @JvmStatic @Synchronized fun featuredFeed(context: Context): FeaturedNewsFeed =
            featuredFeed ?: FeaturedNewsFeed(context.applicationContext).also { featuredFeed = it }

        /** The older screens' session, over the app's session tracker. */
        @JvmStatic fun getSessionManager(context: Context): SessionManager = SessionManager(getInstance().appSessionViewModel)
        /** Signed in while the Thrift session token is saved. */
        @JvmStatic fun isLoggedIn(context: Context): Boolean = SessionHelper(context).getOrLoadSessionToken().isPresent
        /** Hears, from every older screen, that the network is back. */
        fun interface ConnectionListener { fun onConnectionRegained() }
        @JvmStatic fun getConnectionListener(context: Context): ConnectionListener =
            ConnectionListener { ErrorLogger.log("connection regained") }
    }
}
