/*
 * Handles sessions over remote login and sign-up APIs plus local preferences. Login and sign-up
 * write the returned user to every logged-user cache. getCurrentSession reads the first cached
 * user that is non-null and returns it only if the validator accepts it. The session count and
 * group onboarding step are kept in preferences, with defaults of 0 and -1 when unset.
 */
package app.session

import app.prefs.LongPreference as LastAccountCreationCache
import app.alerts.model.LoggedUser
import app.auth2.LoginApi
import app.auth2.SignUpApi
import app.prefs2.LongPreference
import calendar.CalendarUtils
import cache.LoggedUserCache
import preferences.IntPreference
import session.SessionActions.SessionValidator

class CommonSessionRepository(
    private val signUpApi: SignUpApi,
    private val loginApi: LoginApi,
    private val loggedUserCache:List<LoggedUserCache>,
    private val sessionCountCache: LongPreference,
    private val validator: SessionValidator,
    private val lastAccountCreationCache: LastAccountCreationCache,
    private val calendarUtils: CalendarUtils,
    private val groupOnboardingStepCache: IntPreference
) : SessionRepository {

    // The first cache that holds a logged user wins
    private fun loadLoggedUser() = loggedUserCache.map { it.load() }.firstOrNull { it != null }

    override fun incrementSessionCount() {
        // This is a read-modify-write. With nothing stored, getSessionCount gives 0, so the first
        // call writes 1.
        val currentLoginsCount = getSessionCount() + 1
        sessionCountCache.write(currentLoginsCount)
    }

    override suspend fun login(username: String?, password: String?): LoggedUser {
        val input = LoginApi.LoginInput(username, password)
        return loginApi.login(input).also { loggedUser ->
            loggedUserCache.forEach { it.write(loggedUser) }
        }
    }

    override suspend fun getCurrentSession(): LoggedUser? {
        return loadLoggedUser()?.takeIf {
            isValid(it)
        }
    }

    override fun getGroupOnboardingStep(): Int {
        // A value of -1 signals that no step has been stored yet.
        return groupOnboardingStepCache.load()?:-1
    }

    override suspend fun create(username: String?, password: String?, moderationToken: String?): LoggedUser {
        val input = SignUpApi.SignUpInput(username, password, moderationToken)
        return signUpApi.signUp(input).also { loggedUser ->
            loggedUserCache.forEach { it.write(loggedUser) }
            // The creation time is recorded only after signUp returns; if it throws, no cache is
            // written.
            lastAccountCreationCache.write(calendarUtils.getCurrentTimeMillis())
        }
    }

    private fun isValid(loggedUser: LoggedUser): Boolean {
        return validator.isSessionValid(loggedUser)
    }

    override fun setGroupOnboardingStep(step: Int) {
        groupOnboardingStepCache.write(step)
    }

    override fun getSessionCount(): Long {
        return sessionCountCache.load() ?: 0
    }

}
