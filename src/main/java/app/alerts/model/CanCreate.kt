/*
 * Whether creating is allowed, with a nested detail that pairs a reason value and a numeric limit.
 */
package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue

interface CanCreate {
    val isAllowed: Boolean
    val detail: CanCreateValue

    interface CanCreateValue {
        val value: CanCreateReasonValue
        val limit: Long
    }
}
