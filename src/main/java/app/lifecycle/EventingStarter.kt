/*
 * Starts the shared Eventing service, then hands it the injected identity provider as its
 * session-and-funnel sieve.
 */
package app.lifecycle

import app.session2.IdentityProvider
import com.jalromex.popjam.server.requests.eventing.Eventing

class EventingStarter(private val sessionAndFunnelSieve: IdentityProvider) {
    fun start() {
        Eventing.start()
        Eventing.replaceSessionAndFunnelSieve(sessionAndFunnelSieve)
    }
}
