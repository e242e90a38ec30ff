/*
 * Turns the Roblox and Minecraft username states and the chosen game into what the connected-games
 * screen binds: usernames, status icons, link rows, error ids and the disclaimer. Most values are
 * fixed at construction from the inputs; the icon visibilities are getters that call
 * robloxErrorRes and minecraftErrorRes. errorIds merges a format message for each game with one
 * shared message from sharedErrorRes, where a Roblox Flags error outranks a Minecraft one.
 */
package app.viewstate

import android.content.Context
import android.text.Spanned
import android.view.View
import app.R
import app.alerts.model.Flags
import app.mvi.getLocalizedName
import app.state2.UsernameState
import app.state2.UsernameStatus
import androidx.core.text.HtmlCompat
import enums.PlatformIdentity as GameType

class ConnectedGamesViewState(
  private val robloxState: UsernameState?,
  private val minecraftState: UsernameState?,
  private val gameType: GameType?,
  isMinecraftEnabled: Boolean
) {
  private val robloxValid = robloxState?.output == UsernameStatus.VALID
  val robloxUsername = robloxState?.input ?: ""
  /**
   * Hidden with no state, with empty input, or while VERIFYING, because robloxErrorRes returns 0
   * then.
   */
  val robloxVisibility: Int get() =
    if (robloxState == null || robloxState.input.isEmpty() || robloxErrorRes() == 0) GONE else VISIBLE
  private val robloxLinked = robloxState?.hasParentPermission ?: false
  /**
   * True for any chosen game other than Roblox, which hides both Roblox link rows; with a null
   * game or RobloxID, hasParentPermission picks which row shows.
   */
  private val isGameSelected = gameType != null && gameType != GameType.RobloxID
  val robloxLinkVisibility = if (!isGameSelected && robloxLinked) VISIBLE else GONE
  val robloxUnlinkVisibility = if (!isGameSelected && !robloxLinked) VISIBLE else GONE

  val minecraftUsername = minecraftState?.input ?: ""
  private val minecraftValid = minecraftState?.output == UsernameStatus.VALID
  val minecraftVisibility: Int get() =
    if (minecraftState == null || minecraftState.input.isEmpty() || minecraftErrorRes() == 0) GONE else VISIBLE
  private val minecraftLinked = minecraftState?.hasParentPermission ?: false
  /**
   * Minecraft rows show only when the feature is enabled and no game or Minecraft is chosen;
   * enabled with RobloxID still disables them.
   */
  private val minecraftDisabled =
    !(isMinecraftEnabled && (gameType == null || gameType == GameType.MinecraftID))
  val minecraftLinkVisibility = if (!minecraftDisabled && minecraftLinked) VISIBLE else GONE
  val minecraftUnlinkVisibility = if (!minecraftDisabled && !minecraftLinked) VISIBLE else GONE

  val gameIconRes = when (gameType) {
    null -> R.string.ic_plus
    else -> R.string.ic_fill_alert
  }
  private val minecraftIconRes = when (minecraftState?.output) {
    UsernameStatus.WRONG_FORMAT -> R.string.wrong_format
    UsernameStatus.SHORT_LENGTH -> R.string.too_short
    UsernameStatus.LONG_LENGTH -> R.string.too_long
    else -> null
  }
  private val robloxIconRes = when (robloxState?.output) {
    UsernameStatus.WRONG_FORMAT -> R.string.wrong_username
    UsernameStatus.SHORT_LENGTH -> R.string.username_too_short
    UsernameStatus.LONG_LENGTH -> R.string.username_too_long
    else -> null
  }

  /**
   * True only for a Flags error whose sessionMessage matches PERMISSION_REGEX; a null message
   * gives false through the == true check.
   */
  private val robloxSpecialError =
    (robloxState?.error as? Flags)?.sessionMessage?.let { PERMISSION_REGEX.matches(it) } == true
  private val minecraftSpecialError =
    (minecraftState?.error as? Flags)?.sessionMessage?.let { PERMISSION_REGEX.matches(it) } == true
  /**
   * Order is Roblox format message, Minecraft format message, then the shared one; nulls drop out,
   * so an empty list hides the error area.
   */
  val errorIds = listOfNotNull(robloxIconRes, minecraftIconRes, sharedErrorRes())
  val errorVisibility = if (errorIds.isEmpty()) GONE else VISIBLE

  /**
   * && binds tighter than ||, so each line is one case: both valid, or one valid while the other
   * field is absent or empty.
   */
  val showDisclaimer = robloxValid && minecraftValid ||
    robloxValid && (minecraftState == null || minecraftState.input.isEmpty()) ||
    minecraftValid && (robloxState == null || robloxState.input.isEmpty())

  val status = if (minecraftState?.isProcessing == true || robloxState?.isProcessing == true)
    View.INVISIBLE else VISIBLE

  fun robloxErrorRes(): Int = when {
    // A permission or impossible-to-save error forces the error icon even when the output is
    // VALID.
    robloxSpecialError || isImpossibleToSave() -> R.drawable.error
    robloxState?.output == UsernameStatus.VALID -> R.drawable.verified
    robloxState?.output == UsernameStatus.VERIFYING -> 0
    else -> R.drawable.error
  }

  fun minecraftErrorRes(): Int = when {
    minecraftSpecialError -> R.drawable.error
    minecraftState?.output == UsernameStatus.VALID -> R.drawable.verified
    minecraftState?.output == UsernameStatus.VERIFYING -> 0
    else -> R.drawable.error
  }

  private fun sharedErrorRes(): Int? = when {
    // Returns a single message: a Roblox Flags error is checked first, so a Minecraft one shows
    // only when Roblox has none, and any non-Flags error gets the generic text.
    robloxState?.error is Flags -> when {
      robloxSpecialError -> R.string.wrong_username_permission
      isImpossibleToSave() -> R.string.wrong_username_impossible_to_save
      else -> R.string.input_error
    }
    minecraftState?.error is Flags -> when {
      minecraftSpecialError -> R.string.wrong_minecraft_permission
      else -> R.string.input_error
    }
    robloxState?.error != null || minecraftState?.error != null -> R.string.input_error
    else -> null
  }

  private fun isImpossibleToSave() =
    (robloxState?.error as? Flags)?.takeIf { !it.isUserError() }?.sessionMessage == "Impossible to save"

  fun disclaimerText(context: Context): Spanned {
    val game = gameType
    when (game) {
      null ->
        return HtmlCompat.fromHtml(
          context.getString(R.string.game_disclaimer_html),
          HtmlCompat.FROM_HTML_MODE_COMPACT
        )
      else ->
        return HtmlCompat.fromHtml(
          context.getString(R.string.game_disclaimer_html_replace, game.getLocalizedName(context.resources)),
          HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    }
  }

  companion object {
    const val GONE = View.GONE
    private const val VISIBLE = View.VISIBLE
    /**
     * Matches messages that begin with the fixed phrase and end in permission followed by any one
     * character.
     */
    private val PERMISSION_REGEX = "^(User\\sdoes\\snot\\shave\\sthe)[A-Za-z\\s\\w]+(permission.)".toRegex()
  }
}
