package testing

import app.alerts.model.LoggedUser
import app.session.SessionRepository

/**
 * The session store as the onboarding steps read it: no user is signed in and no session is counted;
 * only the groups onboarding step is kept, starting at [step].
 */
class OnboardingSession(var step: Int = 0) : SessionRepository {
    override suspend fun getCurrentSession(): LoggedUser? = null
    override suspend fun login(username: String?, password: String?): LoggedUser = throw UnsupportedOperationException()
    override suspend fun create(username: String?, password: String?, moderationToken: String?): LoggedUser =
        throw UnsupportedOperationException()
    override fun getSessionCount(): Long = 0
    override fun setGroupOnboardingStep(step: Int) { this.step = step }
    override fun getGroupOnboardingStep(): Int = step
    override fun incrementSessionCount() = Unit
}
