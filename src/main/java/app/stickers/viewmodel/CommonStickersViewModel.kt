/*
 * Drives the sticker keyboard state by dispatching actions to a shared store and by reading and
 * writing sticker packs through a repository. Subscribing wraps one callback in a listener, and
 * clear() detaches it. Load and select calls run in the given scope and context. Each dispatches a
 * begin action, then a success or an error action with timestamps from the calendar.
 */
package app.stickers.viewmodel

import app.alerts.model.Event
import app.alerts.query.FeedSelectors
import app.alerts.subscription.StickerKeyboardListener as MappedStateListener
import app.state2.MainState
import app.state2.StickerKeyboardState
import app.state3.StickerPackEvent.LoadEvent
import app.state3.StickerPackEvent.PackActionEvent
import stickers.StickerRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonStickersViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val calendar: CalendarUtils,
    private val context: CoroutineContext,
    private val repository: StickerRepository
) : CommonStickersActions {

    /**
     * Listener registered with the store; null before subscribe and after clear.
     */
    private var subscriber: MappedStateListener? = null

    override fun subscribe(state: (StickerKeyboardState) -> Unit) {
        // A later call keeps the existing listener and its first callback, yet hands that listener
        // to addSubscriber again.
        subscriber = subscriber ?: MappedStateListener(state)
        subscriber?.let { store.addSubscriber(it) }
    }

    override fun clear() {
        subscriber?.let { store.removeSubscriber(it) }
        // Reset so that the next subscribe builds a listener around its new callback.
        subscriber = null
    }

    override fun setStickerPackSaved(stickerPack: Event, isSaved: Boolean) {
        // True removes the pack from the repository and marks it unavailable; false saves it and
        // marks it available; in both cases the store action is dispatched before the repository
        // call.
        if (isSaved) {
            store.dispatch(PackActionEvent.MakeUnavailableAction(stickerPack))
            repository.removeStickerPack(stickerPack)
        } else {
            store.dispatch(PackActionEvent.MakeAvailableAction(stickerPack))
            repository.saveStickerPack(stickerPack)
        }
    }

    override suspend fun getGiphyUrl(giphyId: String): String {
        return repository.getGiphyStickerUrl(giphyId)
    }

    override suspend fun getStickerUrl(stickerPackId: String, stickerId: String): String {
        return repository.getStickerUrl(stickerPackId, stickerId)
    }

    override fun loadStickerPacks(fromServer: Boolean) {
        scope.launch(context) {
            // Any throwable from the repository or from a dispatch, including the begin action,
            // ends as LoadedErrorAction; the timestamps are read separately at begin and at end.
            try {
                store.dispatch(PackActionEvent.BeginLoadAction(calendar.getCurrentTimeMillis()))
                val result = if (fromServer) repository.getAvailableStickerPacks()
                else {
                    // Without loaded user settings, packs are requested for 0 followers.
                    val followersCount = query.currentUserSettings?.followersCount ?: 0
                    repository.getStickerPacks(followersCount)
                }
                store.dispatch(PackActionEvent.LoadedSuccessAction(null, result.stickers, calendar.getCurrentTimeMillis()))
            } catch (e: Throwable) {
                store.dispatch(PackActionEvent.LoadedErrorAction(error = e, timestamp = calendar.getCurrentTimeMillis()))
            }
        }
    }

    override fun selectStickerPack(id: String) {
        scope.launch(context) {
            try {
                // The selection is dispatched before loading, so it stays recorded even if
                // fetching the stickers fails; the error event carries no pack id.
                store.dispatch(PackActionEvent.SelectPackAction(id))
                store.dispatch(LoadEvent.BeginLoadEvent(calendar.getCurrentTimeMillis()))
                val stickers = repository.getStickersForPack(id)
                store.dispatch(
                    LoadEvent.LoadedSuccessEvent(
                        stickers,
                        id,
                        calendar.getCurrentTimeMillis()
                    )
                )
            } catch (e: Throwable) {
                store.dispatch(
                    LoadEvent.LoadedErrorEvent(
                        error = e,
                        timestamp = calendar.getCurrentTimeMillis()
                    )
                )
            }
        }
    }
}
