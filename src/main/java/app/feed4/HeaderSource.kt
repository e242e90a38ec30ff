/*
 * Derives an icon Uri from the user's profile image source, falling back to its sticker URL.
 */
package app.feed4

import android.net.Uri
import app.alerts.model.User2

interface HeaderSource {
	val content: User2?
	fun resolveUri(): Uri? {
		return content?.let { user -> (user.profileImage?.imageSrc ?: user.profileImage?.sticker?.url)?.let { Uri.parse(it) } }
	}
}
