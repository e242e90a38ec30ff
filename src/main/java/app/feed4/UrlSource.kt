/*
 * Turns the optional banner string into a Uri, or null without one.
 */
package app.feed4

import android.net.Uri

interface UrlSource {
	val banner: String?
	fun toUri(): Uri? { return banner?.let { Uri.parse(it) } }
}
