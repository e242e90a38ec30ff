package res

import com.jalromex.popjam.R

/**
 * Resource ids of SettingsDaldeLioPanel.
 */
object DrawableIds {
    const val game_username_placeholder = R.drawable.game_username_placeholder
}
