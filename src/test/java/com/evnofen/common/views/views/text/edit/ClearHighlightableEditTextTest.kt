package com.evnofen.common.views.views.text.edit

import android.app.Application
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
        assertNotNull(field.compoundDrawablesRelative[2])
        assertTrue(field.hasText())

        field.setText("   ")
        assertNull(field.compoundDrawablesRelative[2])
        assertFalse(field.hasText())

        field.setText("again")
        field.clear2()
        assertEquals("", field.text.toString())
        assertNull(field.compoundDrawablesRelative[2])
        assertEquals(1, cleared)
    }
}
