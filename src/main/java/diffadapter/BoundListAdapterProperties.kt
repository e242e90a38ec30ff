package diffadapter

import android.view.View

/**
 * The adapter's bind callback as a property, for the builders' blocks (`onBind = { … }`).
 */
var <T : Comparable<T>, V : View> BoundListAdapter<T, V>.onBind: ((BoundListAdapter.ItemViewHolder, Int) -> Unit)?
    get() = getOnBind()
    set(value) = setOnBind(value)
