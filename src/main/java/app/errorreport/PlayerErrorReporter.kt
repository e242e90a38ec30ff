/*
 * Sends playback errors to Sentry at error level, grouped by player type. onPlaybackError puts the
 * message, content URL and track position into a context, and sets the fingerprint, level, player
 * tag and context on the scope. It then captures a newly created Throwable and removes those
 * entries again.
 */
package app.errorreport

import errorreporting.PlaybackErrorListener
import io.sentry.IScope as Scope
import io.sentry.Sentry
import io.sentry.SentryLevel

class PlayerErrorReporter : PlaybackErrorListener {
  private val errorContextName = "Error Context"
  private val playerTagName = "Player"

  private fun configurePlayerScope(
      player: PlaybackErrorListener.PlayerType,
      reporter: PlayerErrorReporter,
      context: Map<String, Any?>,
      scope: Scope
  ) {
    // Adding the player name to the default fingerprint keeps each player type in separate groups.
    scope.fingerprint = listOf("{{ default }}", "${player.name} Error")
    scope.level = SentryLevel.ERROR
    scope.setTag(reporter.playerTagName, player.name)
    scope.setContexts(reporter.errorContextName, context)
  }

  private fun resetPlayerScope(
      reporter: PlayerErrorReporter,
      scope: Scope
  ) {
    scope.fingerprint = listOf()
    scope.level = null
    scope.removeTag(reporter.playerTagName)
    scope.removeContexts(reporter.errorContextName)
  }

  override fun onPlaybackError(
      player: PlaybackErrorListener.PlayerType,
      contentUrl: String,
      trackPositionSeconds: Int,
      message: String?,
  ) {
      // A null message stays in the map as a null value, and the position is stored as text, so 12
      // becomes "12".
      val context = mapOf(
          "Message" to message,
          "Content url" to contentUrl,
          "Track position in seconds" to trackPositionSeconds.toString()
      )

      Sentry.configureScope { scope: Scope ->
          this.configurePlayerScope(
              player = player,
              reporter = this,
              context = context,
              scope = scope
          )
      }

      // The Throwable is created here, so its stack trace starts in this method, and a null
      // message shows up as the text null.
      Sentry.captureException(Throwable("${player.name}: $message"))

      Sentry.configureScope { scope: Scope ->
          this.resetPlayerScope(reporter = this, scope = scope)
      }
  }
}
