/*
 * Reports a failed login attempt to Sentry by capturing the error itself, at warning level and
 * tagged with the login method. log gathers the title, the optional attempted login id and the
 * error message into a context map. It then sets the fingerprint, level, tags and context on the
 * scope, captures the exception, and clears those entries so that later events are unaffected.
 */
package app.errorreport

import errorreporting.Logger
import io.sentry.IScope as Scope
import io.sentry.Sentry
import io.sentry.SentryLevel

internal class LoginErrorReporter : Logger {
  private fun configureLoginScope(
      title: String,
      categoryTag: String,
      loginMethodTag: String,
      loginMethod: String,
      errorContextName: String,
      context: Map<String, Any?>,
      scope: Scope
  ) {
    // The title joins the default fingerprint, so each title forms its own group.
    scope.fingerprint = listOf("{{ default }}", title)
    scope.level = SentryLevel.WARNING
    scope.setTag(categoryTag, "Login Error")
    scope.setTag(loginMethodTag, loginMethod)
    scope.setContexts(errorContextName, context)
  }

  private fun resetLoginScope(
      categoryTag: String,
      loginMethodTag: String,
      errorContextName: String,
      scope: Scope
  ) {
    // The fingerprint is cleared to an empty list and the level to null, rather than restored to
    // the default fingerprint entry.
    scope.fingerprint = listOf()
    scope.level = null
    scope.removeTag(categoryTag)
    scope.removeTag(loginMethodTag)
    scope.removeContexts(errorContextName)
  }

  override fun log(
      title: String,
      loginMethod: String,
      attemptedUserLoginId: String?,
      error: Throwable
  ) {
      val context = arrayOf(
          "Title" to title,
          attemptedUserLoginId?.let { "Attempted User Login Id" to it },
          error.message?.let { "Error Message" to it },
          ).filterNotNull().toMap()

      Sentry.configureScope {
          this.configureLoginScope(
              title = title,
              categoryTag = "category",
              loginMethodTag = "login_method",
              loginMethod = loginMethod,
              errorContextName = "Error Context",
              context = context,
              scope = it
          )
      }

      Sentry.captureException(error)

      Sentry.configureScope {
          this.resetLoginScope(
              categoryTag = "category",
              loginMethodTag = "login_method",
              errorContextName = "Error Context",
              scope = it,
          )
      }
  }
}
