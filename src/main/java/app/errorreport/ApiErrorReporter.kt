/*
 * Reports a failed API request to Sentry as a warning message, grouped and tagged by its title.
 * report builds a context map from the request and the error, then writes it into the shared
 * Sentry scope together with tags and a fingerprint. It captures the message and then removes
 * those scope entries so that later events do not carry them.
 */
package app.errorreport

import errorreporting.ErrorReporter
import app.network2.Connection
import io.sentry.IScope as Scope
import io.sentry.Sentry
import io.sentry.SentryLevel

class ApiErrorReporter : ErrorReporter {
  private fun configureApiScope(
      title: String,
      categoryTag: String,
      endpointTag: String,
      errorContextName: String,
      context: Map<String, Any?>,
      scope: Scope
  ) {
    // Adding the title to the default fingerprint splits events that would otherwise match into
    // one group per title.
    scope.fingerprint = listOf("{{ default }}", title)
    scope.setTag(categoryTag, "API Error")
    scope.setTag(endpointTag, title)
    scope.setContexts(errorContextName, context)
  }

  private fun resetApiScope(
      categoryTag: String,
      endpointTag: String,
      errorContextName: String,
      scope: Scope
  ) {
    scope.fingerprint = listOf("{{ default }}")
    scope.removeTag(categoryTag)
    scope.removeTag(endpointTag)
    scope.removeContexts(errorContextName)
  }

  override fun report(
      title: String,
      error: Throwable,
      statusCode: Int?,
      statusCodeDescription: String?,
      request: Connection.Request
  ) {
      // Absent values become null pairs that filterNotNull drops, so a 404 with no error message,
      // no body fields and no query parameters keeps only Endpoint, Method and Status Code.
      val context = arrayOf(
          "Endpoint" to request.path,
          "Method" to request.method.name,
          error.message?.let { "Error Message" to it },
          statusCode?.let { "Status Code" to it },
          statusCodeDescription?.let { "Status Code Description" to it },
          request.bodyFields
              .takeIf {
                  it.isNotEmpty()
              }?.let {
                  "Body Params" to it
              },
          request.parameters
              .takeIf { it.isNotEmpty() }
              ?.let { "Query Params" to it }
      ).filterNotNull().toMap()

      Sentry.configureScope {
          this.configureApiScope(
              title = title,
              categoryTag = "category",
              endpointTag = "endpoint",
              errorContextName = "Error Context",
              context = context,
              scope = it
          )
      }

      // The event is sent as a message, not an exception, so no stack trace of the error is
      // attached; only its message reaches the context.
      Sentry.captureMessage(title, SentryLevel.WARNING)

      Sentry.configureScope {
          this.resetApiScope(
              categoryTag = "category",
              endpointTag = "endpoint",
              errorContextName = "Error Context",
              scope = it
          )
      }
  }
}
