/*
 * Base for parent-email flows where the caller chooses the submitted permission, reading and
 * writing the guardian email through the permissions repository.
 */
package app.viewmodel.email

import app.alerts.query.FeedSelectors
import app.permissions.UserPermissionsRepository
import app.state2.EmailType
import app.state2.MainState
import app.state3.AnalyticsEvent
import app.validation.ValidationRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

abstract class PermissionedEmailViewModel(
        protected val store: Store<MainState>,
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

    override val email: String
        get() = userPermissionsRepository.getGuardianEmail().orEmpty()

    /**
     * The Reset event from the base class is dispatched first, then the analytics event.
     */
    override fun reset() {
        super.reset()
        store.dispatch(AnalyticsEvent.NoDataEvent.NoDataFirst)
    }

    override suspend fun submitEmail(userId: String?, email: String?, kwsPermissions: KWSPermissions?) {
        // listOfNotNull sends an empty list when no permission is given, which is updateEmail's
        // default, and a one-item list otherwise. A null userId throws here and becomes an Error
        // event.
        userPermissionsRepository.setParentEmail(userId!!, email, listOfNotNull(kwsPermissions))
    }
}
