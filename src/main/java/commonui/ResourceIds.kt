package commonui

import com.jalromex.popjam.R

/**
 * Resource ids of ChatInputActivity.
 */
object ResourceIds {
    const val groupSettingsList = R.id.group_settings_list
}
