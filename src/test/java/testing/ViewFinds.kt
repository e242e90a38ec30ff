package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The first shown TextView under [root] whose text is [text]. */
fun find(root: View, text: String): View? {
    if (root is TextView && root.text?.toString() == text && root.isShown) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
    return null
}

/** The list row (a RecyclerView's child) that shows [text] (in the view [id], when given). */
fun row(root: View, text: String, id: Int = View.NO_ID): View {
    var view: View? = if (id == View.NO_ID) find(root, text) else byId(root, id).firstOrNull { (it as TextView).text.toString() == text }
    while (view != null && view.parent !is RecyclerView) view = view.parent as? View
    return view ?: error("no row shows $text in ${viewTexts(root)}")
}

/** The shown views under [root] (itself included) whose id is [id]. */
fun byId(root: View, id: Int): List<View> =
    listOfNotNull(root.takeIf { it.id == id && it.isShown }) +
        if (root is ViewGroup) (0 until root.childCount).flatMap { byId(root.getChildAt(it), id) } else emptyList()
