/*
 * Creates a BoundListAdapter and runs the given configuration block on it.
 */
package diffadapter

import android.view.View

fun <T : Comparable<T>, V : View> buildAdapter(func: BoundListAdapter<T, V>.() -> Unit): BoundListAdapter<T, V> {
    return BoundListAdapter<T, V>().apply(func)
}
