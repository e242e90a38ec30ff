package app.features

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until flags have been loaded
 */
suspend fun IxdaVel.awaitFeatureFlags() {
    // The continuation resumes only when fetch reports no error.
    suspendCoroutine<Unit> { continuation ->
        fetch {
            if (it != null) {
                throw it
            } else {
                continuation.resume(Unit)
            }
        }
    }
}
