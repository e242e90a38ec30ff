package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.enums.DelightWordType

/**
 * A word that sets off an animation when typed, as the delight word parser (SerializedDelightWord)
 * carries it. startDate, endDate and loadingAnimationUrl may be null.
 */
interface DelightWord {
    val id: String
    val word: String
    val animationUrl: String
    val type: DelightWordType
    val startDate: Long?
    val endDate: Long?
    val loadingAnimationUrl: String?
}
