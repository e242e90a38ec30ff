package textinput

import app.secretcode.SecretCodeParser
import app.state2.MainState
import app.state3.EditAction
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store

class SecretCodeTextPresenter(
    private val store: Store<MainState>,
    calendarUtils: CalendarUtils,
    private val secretCodesRepository: SecretCodeParser
) : TextDrawerPresenterImpl(store, calendarUtils) {


    override fun submitText(text:String) {

        // The text update is dispatched before the decoration update, so the store gets the new
        // text first.
        super.submitText(text)

        //now run the secret code
        //get the secret codes for this string
        val secretCodeResponse = secretCodesRepository.parseSecretCode(text)

        //dispatch the decoration update
        store.dispatch(EditAction.DecorationUpdated(secretCodeResponse.colour, secretCodeResponse.font))


    }

}
