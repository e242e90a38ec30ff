/*
 * Drives the avatar screen through a shared store: start dispatches an auth refresh, then launches
 * a coroutine that loads avatars and reports the begin, success or failure as store events stamped
 * with the current time. subscribe registers one delta subscriber wrapping the caller's callback
 * and replaces any earlier one, and stop removes it from the store. Avatar selection is passed
 * straight to the store as an event.
 */
package app.avatar

import app.alerts.subscription.AvatarListener as MappedFListener
import app.redux2.DeltaSubscriber
import app.state2.AvatarState
import app.state2.MainState
import app.state3.AuthAction
import app.state3.AvatarEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import stickers.StickerRepository

class CommonAvatarViewModel(
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils,
    private val context: CoroutineContext,
    private val scope: CoroutineScope,
    private val stickerRepository: StickerRepository,
) : AvatarController {

    /**
     * At most one subscriber registered through this view model is held here at a time.
     */
    private var avatarSubscriber: DeltaSubscriber? = null

    override fun start() {
        refreshAuth()
        loadAvatars()
    }

    override fun subscribe(callback: (AvatarState) -> Unit) {
        // An existing subscriber is removed and replaced by one for the new callback.
        avatarSubscriber?.let { store.removeSubscriber(it) }
        val subscriber = MappedFListener(callback)
        avatarSubscriber = subscriber
        store.addSubscriber(subscriber)
    }

    override fun stop() {
        // The subscriber is kept until a later subscribe replaces it.
        avatarSubscriber?.let {
            store.removeSubscriber(it)
        }
    }

    override fun selectAvatar(id: String) {
        store.dispatch(AvatarEvent.SelectAvatar(id))
    }

    private fun loadAvatars() {
        // The load runs in the given scope and context, so start returns before any avatars
        // arrive.
        scope.launch(context) {
            store.dispatch(AvatarEvent.BeginAvatarLoad(calendarUtils.getCurrentTimeMillis()))
            try {
                val avatars = stickerRepository.getAvatars()
                store.dispatch(AvatarEvent.AvatarsLoaded(avatars, calendarUtils.getCurrentTimeMillis()))
            } catch (e: Throwable) {
                store.dispatch(AvatarEvent.AvatarLoadFailed(e, calendarUtils.getCurrentTimeMillis()))
            }
        }
    }

    private fun refreshAuth() {
        store.dispatch(AuthAction.Refresh)
    }
}
