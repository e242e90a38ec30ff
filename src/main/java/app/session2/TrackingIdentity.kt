/*
 * Gives the session id by reading it from the first IdStore passed in.
 */
package app.session2

import identity.IdStore

class TrackingIdentity(
    private val sessionIdentifier: IdStore,
    private val funnelIdentifier: IdStore
) : IdentityProvider {

    override fun getSessionId() = sessionIdentifier.getId()
}
