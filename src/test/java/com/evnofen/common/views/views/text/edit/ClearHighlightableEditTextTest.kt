/*
 * Checks the clear icon of ClearHighlightableEditText. The icon is the end compound drawable and
 * is present only while the text is not blank. Clearing through clear2 or through a tap on the
 * icon empties the field and calls onClear once. The tap test lays the field out 200 px from its
 * parent's left edge, which shows that the icon hit test works in the view's own coordinates.
 */
package com.evnofen.common.views.views.text.edit

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClearHighlightableEditTextTest {

    /**
     * Wrapped in an AppCompat theme so that the field's styled attributes resolve; no attribute
     * set is passed.
     */
    private fun field() = ClearHighlightableEditText(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), androidx.appcompat.R.style.Theme_AppCompat),
        null,
    )

    @Test
    fun clearIconShowsOnlyWhileThereIsTextAndClearingEmptiesAndNotifies() {
        val field = field()
        var cleared = 0
        field.onClear = { cleared++ }

        field.setText("hello")
        // Index 2 of compoundDrawablesRelative is the end drawable.
        assertNotNull(field.compoundDrawablesRelative[2])
        assertTrue(field.hasText())

        // Text made only of whitespace counts as no text: there is no icon and hasText is false.
        field.setText("   ")
        assertNull(field.compoundDrawablesRelative[2])
        assertFalse(field.hasText())

        field.setText("again")
        field.clear2()
        assertEquals("", field.text.toString())
        assertNull(field.compoundDrawablesRelative[2])
        // Only the clear2 call triggered a notification; the setText calls above did not.
        assertEquals(1, cleared)
    }

    @Test
    fun aTapOnTheClearIconClearsAFieldThatStandsRightOfItsParentsEdge() {
        val field = field()
        var cleared = 0
        field.onClear = { cleared++ }
        field.setText("hello")
        // 400 px wide, 200 px from its parent's left edge.
        field.layoutParams = ViewGroup.LayoutParams(400, 100)
        // Left-to-right layout is set so that the end icon sits on the right edge.
        field.layoutDirection = View.LAYOUT_DIRECTION_LTR
        field.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        field.layout(200, 0, 600, 100)

        // A tap on the icon, 10 px inside the field's right edge.
        field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 390f, 50f, 0))
        assertEquals("", field.text.toString())
        assertEquals(1, cleared)
    }
}
