/*
 * Gives the name of the User2 a NameSource returns, falling back to an empty string when there is
 * none.
 */
package app.feed.model

import app.alerts.model.User2

interface NameSource {
    fun getContent2(): User2?

    object NameHelper {
        fun getDisplayName(source: NameSource): String {
            return source.getContent2()?.name ?: ""
        }
    }
}
