/*
 * Sets a TextView's text to the given string resources, one per line.
 */
package app.text

import android.widget.TextView

fun TextView.setTextFromResourceIds(source: List<Int>) {
    text = source.joinToString("\n") { this.context.resources.getString(it) }
}
