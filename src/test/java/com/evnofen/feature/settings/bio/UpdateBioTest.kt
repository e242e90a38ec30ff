package com.evnofen.feature.settings.bio

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.mvi.inflateLayout
import app.reducer.RootReducer
import app.resources.ViewIds
import app.state2.MainState
import app.stickers.diff.StateDiffer
import app.viewstate.BioViewState
import calendar.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import redux.ReduxStore
import settings.LayoutIds
import textinput.TextDrawerPresenterImpl

/** Update bio: the text input presenter as the screen uses it, rendered by the bio view. */
@RunWith(RobolectricTestRunner::class)
class UpdateBioTest {

    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 7L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    private val presenter = TextDrawerPresenterImpl(ReduxStore(MainState(), RootReducer(), StateDiffer()), clock)
    private val changes = mutableListOf<String>()
    private val view = UpdateBioView(ApplicationProvider.getApplicationContext(), null).apply {
        inflateLayout(LayoutIds.updateBioView)
        interactor = object : UpdateBioView.Interactor {
            override fun onBioChanged(text: String) { changes += text }
        }
    }
    private val input: EditText get() = view.findViewById(ViewIds.bioInput)
    private val counter: TextView get() = view.findViewById(ViewIds.charCounter)

    init {
        presenter.subscribe { view.render(BioViewState(it)) }
    }

    @Test
    fun theCurrentBioSeedsTheEditorAndTheCounter() {
        presenter.submitText("I draw cats")

        assertEquals("I draw cats", input.text.toString())
        assertEquals("69", counter.text.toString())
    }

    @Test
    fun typingReachesTheScreenAndLaterStatesKeepWhatWasTyped() {
        presenter.submitText("I draw cats")
        input.setText("I draw dogs")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("I draw dogs", changes.last())

        presenter.submitText("I draw dogs!")
        assertEquals("I draw dogs", input.text.toString())
        assertEquals("68", counter.text.toString())
    }
}
