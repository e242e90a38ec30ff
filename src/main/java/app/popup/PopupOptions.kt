package app.popup

import com.jalromex.popjam.R
import ui.popup.OptionsPopup

/**
 * The options popup's "Report" entry, running the given action when picked.
 */
class PopupOptions(override val action: () -> Unit) : OptionsPopup.Option {
    override val icon: Int = R.drawable.video_player_report
    override val text: Int = R.string.video_player_report
}
