/*
 * Lets a screen ask its host to open a given user's profile.
 */
package feature.groups.members

import app.alerts.model.User2

interface UserProfileOpener {
    fun openUserProfile(user: User2)
}
