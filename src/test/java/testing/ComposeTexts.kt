package testing

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper

/** The texts that the Compose content under [view] shows (its semantics trees, in order), laid out anew. */
fun composeTexts(view: View): List<String> = laidOut(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/** Taps, as a finger on the screen would, the middle of the Compose element (the clickable around it) that shows [text] (or is described so). */
fun tap(view: View, text: String) {
    val at = clickable(view, text).boundsInWindow.center
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        ShadowLooper.idleMainLooper()
    }
}

/**
 * Clicks the Compose element that shows [text] through its click action: for a page of a pager that lies
 * scrolled into the window, which the semantics bounds that [tap] aims at leave out.
 */
fun click(view: View, text: String) {
    clickable(view, text).config[SemanticsActions.OnClick].action!!.invoke()
}

/** The clickable around the Compose element that shows [text] (or is described so). */
private fun clickable(view: View, text: String): SemanticsNode {
    var node: SemanticsNode? = laidOut(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    return node!!
}

private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

/** The Compose roots under [view], laid out anew (no frame is drawn here, and Compose lays out a changed content when drawn). */
private fun laidOut(view: View): List<ViewRootForTest> {
    composeRoots(view).forEach { it.view.requestLayout() }
    ShadowLooper.idleMainLooper()
    return composeRoots(view)
}
