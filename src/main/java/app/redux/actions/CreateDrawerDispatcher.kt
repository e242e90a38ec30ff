package app.redux.actions

import app.events.AnalyticsEvent
import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store
import redux.Action

/**
 * The store action that carries one create-drawer analytics event from the event catalogue.
 */
data class CreateDrawerEvent(val event: AnalyticsEvent) : Action

/**
 * Each create-drawer call dispatches one event to the store: the drawer's area view, then the
 * navigation tap of the picked create option.
 */
class CreateDrawerDispatcher(private val store: Store<MainState>) : CreateDrawerViewModel {
    override fun onDrawerShown() = store.dispatch(CreateDrawerEvent(AnalyticsEvent.AreaEvent.CreateDrawerViewed))

    override fun onChatSelected() = store.dispatch(CreateDrawerEvent(AnalyticsEvent.NavEvent.NavWriteTapped))

    override fun onGroupSelected() = store.dispatch(CreateDrawerEvent(AnalyticsEvent.NavEvent.NavCreateTapped))

    override fun onTagPageSelected() = store.dispatch(CreateDrawerEvent(AnalyticsEvent.NavEvent.NavGifsTapped))

    override fun onPlaylistSelected() = store.dispatch(CreateDrawerEvent(AnalyticsEvent.NavEvent.NavUploadImageTapped))

    override fun onMyPageSelected() = store.dispatch(CreateDrawerEvent(AnalyticsEvent.NavEvent.NavFaceFiltersTapped))

    override fun onProfileSelected() = store.dispatch(CreateDrawerEvent(AnalyticsEvent.NavEvent.NavStickersTapped))
}
