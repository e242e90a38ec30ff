/*
 * Tracks group creation eligibility: a canCreate flag defaulting to false, its reason, meta,
 * loading and error.
 */
package app.state2

import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import redux.UiState

data class UCGroupCreationEligibilityState(
    val isLoading: Boolean = false,
    val canCreate: Boolean = false,
    val reason: CanCreateReasonValue? = null,
    val meta: Long? = null,
    val error: Throwable? = null
): UiState
