/*
 * Holds one alert's five values as an immutable Alert with value-based equality, hashing and a
 * readable string form. equals and hashCode read the same five fields, so equal alerts always hash
 * alike.
 */
package app.copy

import app.alerts.model.Alert
import app.alerts.model.AlertData
import com.mivolor.pj.mobile.common.shared.models.enums.AlertType

class CopiedAlert(
    id: String,
    timestamp: Long,
    type: AlertType,
    data: AlertData,
    isRead: Boolean,
) : Alert {
    override val id: String = id
    override val timestamp: Long = timestamp
    override val type: AlertType = type
    override val data: AlertData = data
    override val isRead: Boolean = isRead

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // Only another CopiedAlert can be equal, so a different Alert implementation holding the
        // same values compares false.
        other !is CopiedAlert -> false
        id != other.id -> false
        timestamp != other.timestamp -> false
        type != other.type -> false
        data != other.data -> false
        isRead != other.isRead -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + data.hashCode()
        // A true isRead adds 1 and a false one adds 0.
        result = 31 * result + (if (isRead) 1 else 0)
        return result
    }

    override fun toString(): String =
        "CopiedAlert(id=$id, timestamp=$timestamp, type=$type, data=$data, isRead=$isRead)"
}
