package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.enums.DelightWordType

/**
 * text, emoji, startAt and endAt are nullable, while sound is not.
 */
interface DelightWord {
    val type: DelightWordType
    val id: String
    val text: String?
    val emoji: String?
    val sound: String
    val startAt: Long?
    val endAt: Long?
}
