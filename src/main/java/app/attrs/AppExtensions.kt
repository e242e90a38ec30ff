/*
 * Extension functions that set up BaseApplication behaviour. They register store middlewares,
 * re-await feature flags on each session state emission, read the current session user
 * asynchronously, and register a background-timeout listener that refreshes permissions. Every
 * coroutine runs in a newly created MainScope, which uses the main dispatcher.
 */
package app.attrs

import android.util.Log
import app.alerts.model.LoggedUser
import app.features.awaitFeatureFlags
import app.state2.SessionState
import com.jalromex.popjam.BaseApplication
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun BaseApplication.initMiddlewares() {
    newStore.addMiddleware(userEventsMiddleware)
    newStore.addMiddleware(publisherEventsMiddleware)
    newStore.addMiddleware(cyriNexPresenterMiddleware)
}

internal fun BaseApplication.observeSessionChanges() {
    sessionViewModel.subscribe { _: SessionState ->
        MainScope().launch {
            ixdaVel.awaitFeatureFlags()
        }
    }
}

/**
 * The callback runs later, after getCurrentSession resumes, not before this function returns, and
 * it can receive null.
 */
internal fun BaseApplication.retrieveSession(callback: (LoggedUser?) -> Unit) {
    MainScope().launch {
        val sessionUser = sessionRepository.getCurrentSession()
        callback(sessionUser)
    }
}

internal fun BaseApplication.updatePermissions() {
    appViewModel.addBackgroundTimeoutListener(minSeconds = 0) {
        MainScope().launch {
            try {
                val sessionUserUid = query.getCurrentUserId()
                // With no non-blank user id there is nothing to refresh, so the coroutine ends
                // without calling either repository.
                if (sessionUserUid.isNullOrBlank()) return@launch

                userPermissionsRepository.getParentalControlStatus(sessionUserUid, forceUpdate = true)
                userPermissionsRepository.getAllPermissions(sessionUserUid, forceUpdate = true)
            } catch (ex: Throwable) {
                Log.e(BaseApplication::class.simpleName, "Error updating permissions: ${ex.message}")
            }
        }
    }
    // Called after the listener is registered, so the listener is already in place when the
    // background state is reported.
    appViewModel.onBackgrounded()
}
