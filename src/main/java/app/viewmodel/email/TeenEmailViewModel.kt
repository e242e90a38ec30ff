/*
 * Teen version of the permissioned parent-email flow, adding a pack-request dispatch to each email
 * submission.
 */
package app.viewmodel.email

import app.alerts.query.FeedSelectors
import app.permissions.UserPermissionsRepository
import app.state2.MainState
import app.state3.PackRequest
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class TeenEmailViewModel(
        store: Store<MainState>,
        query: FeedSelectors,
        validationRepository: ValidationRepository,
        userPermissionsRepository: UserPermissionsRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
) : PermissionedEmailViewModel(
        store,
        query,
        validationRepository,
        userPermissionsRepository,
        calendarUtils,
        scope,
        context,
), UserActionsViewModel {

    /**
     * The base call launches the submission and returns at once. IdlePackRequest is therefore
     * dispatched right away rather than after a result, and it is sent even when the submission
     * later fails.
     */
    override fun updateEmail(email: String?, kwsPermissions: KWSPermissions?) {
        super.updateEmail(email, kwsPermissions)
        store.dispatch(PackRequest.IdlePackRequest)
    }
}
