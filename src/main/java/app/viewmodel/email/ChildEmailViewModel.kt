/*
 * Child version of the permissioned parent-email flow. It reuses the inherited validation,
 * submission and reset steps, and adds one analytics event each time an email is submitted.
 */
package app.viewmodel.email

import app.alerts.query.FeedSelectors
import app.permissions.UserPermissionsRepository
import app.state2.MainState
import app.state3.AnalyticsEvent
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ChildEmailViewModel(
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
     * The base call only launches the submission coroutine and returns. The event below is
     * therefore dispatched without waiting for it, whether the submission succeeds or fails.
     */
    override fun updateEmail(email: String?, kwsPermissions: KWSPermissions?) {
        super.updateEmail(email, kwsPermissions)
        store.dispatch(AnalyticsEvent.NoDataEvent.NoDataSecond)
    }
}
