/*
 * Exercises several custom views built on the application context with an AppCompat theme,
 * controlling time through Robolectric's main looper. Where a view waits on elapsed time, the test
 * sleeps the thread before idling the looper so that delayed work that has come due can run. The
 * other tests check text, spans, drawables, enabled state or drawn pixels right after the call.
 */
package com.evnofen.common.views.views

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.test.core.app.ApplicationProvider
import com.evnofen.common.views.views.buttons.TimeConstrainedButton
import com.evnofen.common.views.views.image.AsyncImageView
import com.evnofen.common.views.views.text.edit.DelayedEditText
import com.evnofen.common.views.views.text.edit.HighlightTrigger
import com.evnofen.common.views.views.text.edit.HighlightableEditText
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import com.evnofen.common.views.views.text.view.HMSCountdownTimerView
import com.evnofen.common.views.views.text.view.JWMEventCountDownTextView
import com.evnofen.features.feed.rejam.RejamCooldownDialogView
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SharedViewsTest {

    /**
     * The theme is set on the application context before any view is built, so every view created
     * from this context resolves AppCompat attributes.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }

    /**
     * Builds a TimeConstrainedButton whose waitAmount attribute is the wait in milliseconds, given
     * as a string through a Robolectric attribute set.
     */
    private fun waitButton(waitMillis: Int) = TimeConstrainedButton(
        context,
        Robolectric.buildAttributeSet().addAttribute(R.attr.waitAmount, waitMillis.toString()).build()
    )

    /**
     * Draws onto a 10 by 10 bitmap; the tests draw the button once before changing its state or
     * waiting.
     */
    private fun TimeConstrainedButton.drawOnce() = draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))

    @Test
    fun coolingDownButtonRefusesToBeEnabledUntilItsWaitEnds() {
        // A 60-second wait cannot end during the test, so any change seen here comes from the
        // calls, not from time passing.
        val button = waitButton(60_000)
        assertFalse(button.isEnabled)
        button.drawOnce()
        // Enabling the button during the wait is refused.
        button.isEnabled = true
        assertFalse(button.isEnabled)
        // endCooldown(false) leaves the button disabled; only endCooldown(true) enables it.
        button.endCooldown(false)
        assertFalse(button.isEnabled)
        button.endCooldown(true)
        assertTrue(button.isEnabled)
    }

    @Test
    fun coolingDownButtonEnablesItselfWhenTheWaitIsOver() {
        // A 1 ms wait: the 20 ms sleep lets real time pass it, and idling for one second runs any
        // posted check.
        val button = waitButton(1)
        button.drawOnce()
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(button.isEnabled)
    }

    @Test
    fun editTextReportsOnceAfterTheLastOfQuickEdits() {
        val edit = DelayedEditText(context)
        // The report comes 50 ms after the last edit, and the 300 ms sleep lets that time pass
        // before the looper idles.
        edit.delay = 50
        var calls = 0
        edit.onTextChanged = { calls++ }
        edit.setText("a")
        edit.setText("ab")
        edit.setText("abc")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Three quick setText calls produce one report, for the last edit.
        assertEquals(1, calls)

        // setTextSilently changes the text without a report, so the count stays at 1.
        edit.setTextSilently("quiet")
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
        assertEquals("quiet", edit.text.toString())
    }

    @Test
    fun highlightedEditTextColoursMatchesAndHandsTheWholeTextOn() {
        val edit = HighlightableEditText(context, null)
        // A short delay, so that the 100 ms sleep below covers it.
        edit.delay = 10
        var seen: String? = null
        edit.observe(HighlightTrigger.NoTrigger) { seen = it }
        edit.addHighlight(Regex("#\\w+"), R.color.link_highlight)
        // In "hi #tag there" the match "#tag" runs from index 3 up to, but not including, index 7,
        // which is what the span asserts check.
        edit.setHighlightedText("hi #tag there")

        val spans = edit.text!!.getSpans(0, edit.length(), ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(3, edit.text!!.getSpanStart(spans[0]))
        assertEquals(7, edit.text!!.getSpanEnd(spans[0]))
        assertEquals(context.getColor(R.color.link_highlight), spans[0].foregroundColor)

        // Plain typing still reaches the observer, which receives the whole text rather than only
        // the match.
        edit.setText("typed #more")
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("typed #more", seen)
    }

    @Test
    fun aWordEditedOutOfItsPatternLosesItsColour() {
        val edit = HighlightableEditText(context, null)
        edit.addHighlight(Regex("#\\w+"), R.color.link_highlight)
        edit.setHighlightedText("hi #tag")
        // The user deletes the '#': "tag" is no longer a hashtag.
        edit.text!!.delete(3, 4)
        // After the deletion the text is "hi tag", which has no match, so no colour span is left.
        assertEquals(0, edit.text!!.getSpans(0, edit.length(), ForegroundColorSpan::class.java).size)
    }

    @Test
    fun countdownShowsHoursMinutesAndSecondsLeft() {
        val timer = HMSCountdownTimerView(context, null)
        // 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown as 01:02:05.
        timer.startCountdown(3_725_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:02:05", timer.findViewById<TextView>(R.id.timer_text).text.toString())
        // A second start while running is ignored.
        timer.startCountdown(10_000)
        // One second later the text reads 01:02:04 rather than a 10-second countdown, so the first
        // countdown is still the one running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("01:02:04", timer.findViewById<TextView>(R.id.timer_text).text.toString())
    }

    @Test
    fun rejamCooldownDialogCountsDownAndClosesOnOk() {
        val dialog = RejamCooldownDialogView(context)
        // The dialog's layout is inflated into it by hand before rendering.
        android.view.LayoutInflater.from(context).inflate(R.layout.rejam_cooldown_dialog, dialog, true)
        var closed = 0
        dialog.interactor = object : RejamCooldownDialogView.CooldownDialogListener {
            override fun onClose() { closed++ }
        }
        // 65,000 ms renders as 00:01:05.
        dialog.render(65_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00:01:05", dialog.findViewById<TextView>(R.id.timer_text).text.toString())
        dialog.findViewById<AppCompatButton>(R.id.ok_button).performClick()
        assertEquals(1, closed)
    }

    @Test
    fun validatedEditTextShowsTheStatesIconAndMarksErrors() {
        // Three drawables supplied through attributes; the valid and neutral states share the same
        // one.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.validDrawable, "@drawable/clear_icon")
            .addAttribute(R.attr.errorDrawable, "@drawable/avatar_placeholder")
            .addAttribute(R.attr.neutralDrawable, "@drawable/clear_icon")
            .build()
        val edit = ValidatedEditText(context, attrs)

        edit.validationState = ValidatedEditText.ValidationState.Valid
        // Index 2 of compoundDrawables is the right-hand drawable.
        assertNotNull(edit.compoundDrawables[2])
        assertFalse(edit.isActivated)

        edit.validationState = ValidatedEditText.ValidationState.Error
        assertNotNull(edit.compoundDrawables[2])
        // Error marks the field through its activated state, which the valid and processing states
        // leave off.
        assertTrue(edit.isActivated)

        edit.validationState = ValidatedEditText.ValidationState.Processing
        // The processing state shows no right-hand drawable.
        assertNull(edit.compoundDrawables[2])
        assertFalse(edit.isActivated)

        edit.validationState = ValidatedEditText.ValidationState.Neutral
        assertNotNull(edit.compoundDrawables[2])
    }

    /** With a corner radius, the rounded image still fills the view as its scale type places it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedImageIsScaledToTheView() {
        // The 8 px corner radius makes this the rounded case named above.
        val view = AsyncImageView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "8px").build())
        // Two pixels: red on the left, blue on the right.
        view.setImageBitmap(Bitmap.createBitmap(intArrayOf(Color.RED, Color.BLUE), 2, 1, Bitmap.Config.ARGB_8888))
        val exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        view.measure(exactly, exactly)
        view.layout(0, 0, 100, 100)
        val shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shown))
        // With the image filling all 100 px, each source pixel covers half the width, so x 25
        // should be red and x 75 blue.
        assertEquals(Color.RED, shown.getPixel(25, 50))
        assertEquals(Color.BLUE, shown.getPixel(75, 50))
    }

    @Test
    fun eventCountdownShowsTheTimeLeftSoonAndTheTimeRangeWhenFarOff() {
        val view = JWMEventCountDownTextView(context, null)
        // Taken once, so that both starts are measured from the same moment.
        val now = System.currentTimeMillis()

        view.startCountdown(now + 30 * 60_000L, prefixString = "Starts in")
        shadowOf(Looper.getMainLooper()).idle()
        // The target is thirty minutes ahead and a moment may pass before the text is set, so both
        // 00:29:5x and 00:30:00 are accepted; the assert message is the actual text.
        assertTrue(view.text.toString(), view.text.toString().matches(Regex("Starts in 00:(29:5\\d|30:00)")))

        // With a start three hours ahead and an end five hours ahead, the text is expected to show
        // a range joined by " - " instead of a countdown.
        view.startCountdown(now + 3 * 3_600_000L, now + 5 * 3_600_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.text.toString(), view.text.toString().contains(" - "))

        // A null start clears the text.
        view.startCountdown(null)
        assertEquals("", view.text.toString())
    }
}
