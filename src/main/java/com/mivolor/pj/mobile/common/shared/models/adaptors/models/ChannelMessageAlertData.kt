/*
 * Serializable alert payload for a channel message, with serial name channelMessage, that extends
 * SerializedAlertData. It holds optional modal texts, an interrupting flag and an optional handler
 * with its data. Because user is @Transient, it is skipped when encoding and comes back as null
 * after decoding, so only userId survives a round trip. equals, hashCode and toString are written
 * by hand over all nine properties, which is what a data class would generate.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedAlertHandlerData
import com.mivolor.pj.mobile.common.shared.models.enums.AlertHandler
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.TextHolder
import app.alerts.model.User2 as User
import app.alerts.model.UserItem

@Serializable
@SerialName("channelMessage")
class ChannelMessageAlertData(
    override val userId: String,
    @Transient override val user: User? = null,
    override val text: String? = null,
    val modalTitle: String? = null,
    val modalBody: String? = null,
    val buttonText: String? = null,
    val interrupting: Boolean = false,
    val handler: AlertHandler? = null,
    val handlerData: SerializedAlertHandlerData? = null
) : SerializedAlertData(), UserItem, TextHolder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelMessageAlertData) return false

        if (userId != other.userId) return false
        // Because the transient user is compared, a decoded copy whose user is null is not equal
        // to an original whose user was set.
        if (user != other.user) return false
        if (text != other.text) return false
        if (modalTitle != other.modalTitle) return false
        if (modalBody != other.modalBody) return false
        if (buttonText != other.buttonText) return false
        if (interrupting != other.interrupting) return false
        if (handler != other.handler) return false
        if (handlerData != other.handlerData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // Each step multiplies by 31 and adds the next field's hash, with 0 for null. For example,
        // a userId hash of 5 with a null user gives 31*5+0 = 155.
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (modalTitle?.hashCode() ?: 0)
        result = 31 * result + (modalBody?.hashCode() ?: 0)
        result = 31 * result + (buttonText?.hashCode() ?: 0)
        // The Boolean maps to 1 or 0, so the flag still changes the hash.
        result = 31 * result + (if (interrupting) 1 else 0)
        result = 31 * result + (handler?.hashCode() ?: 0)
        result = 31 * result + (handlerData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChannelMessageAlertData(" +
            "userId=$userId, " +
            "user=$user, " +
            "text=$text, " +
            "modalTitle=$modalTitle, " +
            "modalBody=$modalBody, " +
            "buttonText=$buttonText, " +
            "interrupting=$interrupting, " +
            "handler=$handler, " +
            "handlerData=$handlerData)"
    }
}
