/*
 * Links text input to the redux Store. start and submitText dispatch EditAction values stamped
 * with calendarUtils time. subscribe wraps the callback in a TextInputStateSubscriber added to the
 * store, so the caller receives TextInputState updates.
 */
package textinput

import app.alerts.subscription.TextInputListener as TextInputStateSubscriber
import app.state2.MainState
import app.state2.TextInputState
import app.state3.EditAction
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store

open class TextDrawerPresenterImpl(
    private val store: Store<MainState>,
    private val calendarUtils: CalendarUtils
) : TextDrawerPresenter {

    private var subscriber: TextInputStateSubscriber? = null

    override fun subscribe(callback: (TextInputState) -> Unit) {
        subscriber = TextInputStateSubscriber( callback )
        subscriber?.let {
            store.addSubscriber( it )
        }
    }

    /**
     * Does nothing before the first subscribe; otherwise it removes the subscriber created by the
     * latest subscribe call.
     */
    override fun unsubscribe() {
        subscriber?.let {
            store.removeSubscriber( it )
        }
    }

    override fun start() {
        store.dispatch(EditAction.StartEdit(currentTime()))
    }

    /**
     * Each call dispatches UpdateEdit with the full text and a fresh timestamp; subclasses call
     * super first.
     */
    override fun submitText(text:String) {

            //use this text and run it up to the store
            store.dispatch(EditAction.UpdateEdit(text, currentTime()))


    }

    private fun currentTime() = calendarUtils.getCurrentTimeMillis()
}
