package diffadapter

import android.view.View

/**
 * The adapter's item view factory as a property, for the builders' blocks (`viewFactory = { … }`).
 */
var <T : Comparable<T>, V : View> BoundListAdapter<T, V>.viewFactory: (() -> V)?
    get() = getViewFactory()
    set(value) = setViewFactory(value)
