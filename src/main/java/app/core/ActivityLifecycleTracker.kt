package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.alerts.query.FeedSelectors
import app.startup.CommonAppController
import app.startup.SessionTracker
import com.jalromex.popjam.BaseApplication

/**
 * Follows the app's activities for BaseApplication: keeps its current activity, and tells both the
 * app controller and the session tracker when the app as a whole moves to the foreground or the
 * background (the first activity started, the last one stopped): the foreground starts the session
 * that the background ends (first ending one that an earlier run left open, by the time of that run's
 * last coming to the screen, which the foreground then records). Its view appeared / disappeared
 * calls (launch completed / reset) are the splash's. [query] is the state the application hands
 * over with them.
 */
class ActivityLifecycleTracker(
    private val query: FeedSelectors,
    private val application: BaseApplication,
    private val appViewModel: CommonAppController,
    private val appSessionViewModel: SessionTracker,
) : Application.ActivityLifecycleCallbacks {

    private var startedActivities = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        if (startedActivities == 1) {
            appViewModel.onForegrounded()
            appSessionViewModel.startSession()
            appSessionViewModel.onVisibilityChanged(false)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        application.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
        if (startedActivities == 0) {
            appViewModel.onBackgrounded()
            appSessionViewModel.onVisibilityChanged(true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (application.currentActivity === activity) application.currentActivity = null
    }
}
