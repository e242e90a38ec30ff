package app.features

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until flags have been loaded
 */
suspend fun IxdaVel.awaitFeatureFlags() {
    // The continuation resumes normally when fetch reports no error, and with the error otherwise.
    suspendCoroutine<Unit> { continuation ->
        fetch {
            if (it != null) {
                continuation.resumeWithException(it)
            } else {
                continuation.resume(Unit)
            }
        }
    }
}
