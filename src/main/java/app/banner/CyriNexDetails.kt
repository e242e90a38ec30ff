/*
 * Holds the content of one banner notification: text, an optional image given as a resource id or
 * URL, its NotificationKind and an optional action. Equality, hashing and toString use only these
 * six constructor values.
 */
package app.banner

import enums.NotificationKind
import java.util.Date

class CyriNexDetails(
    val title: String,
    val body: String,
    val imageResource: Int?,
    val imageUrl: String?,
    val type: NotificationKind,
    val actionBlock: (() -> Unit)?
) {

    /**
     * Stamped with the current epoch milliseconds at construction. It is left out of equals,
     * hashCode and toString, so details built at different moments still compare equal.
     */
    private val createdAt: Long = Date().time

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyriNexDetails) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (imageResource != other.imageResource) return false
        if (imageUrl != other.imageUrl) return false
        if (type != other.type) return false
        if (actionBlock != other.actionBlock) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (imageResource ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (actionBlock?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CyriNexDetails(title=$title, body=$body, imageResource=$imageResource, imageUrl=$imageUrl, type=$type, actionBlock=$actionBlock)"
    }
}
