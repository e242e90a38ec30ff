/*
 * Immutable state for creating a group, holding the target group id, an optional loaded Group,
 * category choices, submitting and submitted flags, a CanCreateReasonValue error, and nested name
 * and eligibility sub-states.
 */
package app.state2

import app.alerts.model.Group
import app.alerts.model.NamedId
import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import redux.UiState

data class CreateUCGroupState(
    val groupId: String,
    val group: Group? = null,
    val categories: List<NamedId> = listOf(),
    val isSubmitting: Boolean = false,
    val hasSubmitted: Boolean = false,
    val error: CanCreateReasonValue? = null,
    val nameState: UpdateUCGroupNameState = UpdateUCGroupNameState(),
    val ucGroupCreationEligibility: UCGroupCreationEligibilityState =
        UCGroupCreationEligibilityState()
) : UiState
