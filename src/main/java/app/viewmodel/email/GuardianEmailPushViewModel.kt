/*
 * Parent-email flow for push notifications. It shows the stored guardian email, submits a new one
 * with only the push-notification permission, and then dispatches a toggle action.
 */
package app.viewmodel.email

import app.alerts.query.FeedSelectors
import app.permissions.UserPermissionsRepository
import app.state2.EmailType
import app.state2.MainState
import app.state3.ToggleAction
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class GuardianEmailPushViewModel(
        private val store: Store<MainState>,
        query: FeedSelectors,
        validationRepository: ValidationRepository,
        private val userPermissionsRepository: UserPermissionsRepository,
        calendarUtils: CalendarUtils,
        scope: CoroutineScope,
        context: CoroutineContext,
) : CommonEmailViewModel(
        store,
        validationRepository,
        calendarUtils,
        query,
        scope,
        context,
), UserActionsViewModel {

    override val emailType = EmailType.ParentEmail

    /**
     * Falls back to an empty string when no guardian email is stored.
     */
    override val email: String
        get() = userPermissionsRepository.getGuardianEmail().orEmpty()

    override suspend fun submitEmail(userId: String?, email: String?, kwsPermission: KWSPermissions?) {
        // The kwsPermission argument is ignored, and the list always holds just
        // sendPushNotification.
        userPermissionsRepository.setParentEmail(userId!!, email, listOf(KWSPermissions.sendPushNotification))
        // Reached only if setParentEmail returns without throwing, and before the base class
        // dispatches Success.
        store.dispatch(ToggleAction.OptionA)
    }
}
