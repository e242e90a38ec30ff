package app.settings.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsBindingsTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    @Test
    fun settingsRowsInflateWithEveryViewTheirBindingsLookUp() {
        val switchRow = SwitchRowBinding.inflate(inflater, null, false)
        assertNotNull(switchRow.switchControl)
        assertNotNull(switchRow.textLabel)

        val settingsSwitch = SettingsSwitchBinding.inflate(inflater, null, false)
        assertNotNull(settingsSwitch.toggle)
        assertNotNull(settingsSwitch.label)

        val imageButton = ImageButtonBinding.inflate(inflater, null, false)
        assertNotNull(imageButton.imageButton)
        assertNotNull(imageButton.imageView)
        assertNotNull(imageButton.divider)
    }

    @Test
    fun attachingAddsTheRowToItsParent() {
        val parent = FrameLayout(inflater.context)

        val row = SwitchRowBinding.inflate(inflater, parent, true)

        assertSame(parent, row.root.parent)
    }
}
