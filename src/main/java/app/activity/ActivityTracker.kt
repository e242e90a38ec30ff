package app.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Registers itself on construction, so creating an instance is enough to start tracking.
 */
class ActivityTracker(application: Application) : ContextProvider, Application.ActivityLifecycleCallbacks {

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Set on create, start and resume, never cleared by pause or stop, so it keeps the
     * last activity seen until that activity is destroyed.
     */
    private var currentActivity: Activity? = null

    /**
     * The tracked activity itself serves as the Context.
     */
    override val context: Context?
        get() = currentActivity

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) {
            currentActivity = null
        }
    }
}
