package app.theme

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.components.Pill
import app.components.TextBody2
import app.components.TextTitle
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PopjamThemeTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun rootOf(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) rootOf(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }

    private fun shownTexts(): List<String> {
        ShadowLooper.idleMainLooper()
        return texts(rootOf(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun canvasIn(darkTheme: Boolean): Color {
        var canvas = Color.Unspecified
        activity.setContent {
            PopjamTheme(darkTheme = darkTheme) { canvas = PopjamTheme.colors.getCanvas() }
        }
        ShadowLooper.idleMainLooper()
        return canvas
    }

    @Test
    fun themePicksThePaletteOfTheMode() {
        assertEquals(lightColors().getCanvas(), canvasIn(darkTheme = false))
        assertEquals(darkColors().getCanvas(), canvasIn(darkTheme = true))
    }

    @Test
    fun textComponentsShowTheirTextInsideTheTheme() {
        activity.setContent {
            PopjamTheme(darkTheme = false) {
                TextTitle(text = "Title")
                TextBody2(text = "Body")
            }
        }
        assertEquals(listOf("Title", "Body"), shownTexts())
    }

    @Test
    fun pillShowsItsLabelAfterTheIcon() {
        activity.setContent {
            PopjamTheme(darkTheme = false) {
                Pill(onClick = {}, text = "Games", selected = true, iconRes = R.drawable.pop_tart_close_icon)
            }
        }
        assertTrue(shownTexts().single().endsWith("Games"))
    }
}
