/*
 * Session contract with suspending calls for the current session, login and sign-up, plus plain
 * accessors for the session count and group onboarding step.
 */
package app.session

import app.alerts.model.LoggedUser

interface SessionRepository {

    suspend fun getCurrentSession(): LoggedUser?

    suspend fun login(username: String?, password: String?): LoggedUser

    suspend fun create(username: String?, password: String?, moderationToken: String?) : LoggedUser

    fun getSessionCount(): Long

    fun setGroupOnboardingStep(step:Int)

    fun getGroupOnboardingStep(): Int

    fun incrementSessionCount()
}
