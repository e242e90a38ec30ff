/*
 * Copies five R.layout ids into Kotlin constants, named as camel-case versions of their layout
 * file names; it has no state or logic.
 */
package signonresources

import com.jalromex.popjam.R

/**
 * Resource ids of BaseAvatarActivity and ChooseAvatarActivity and UpdateAvatarActivity.
 */
object LayoutIds {
    const val activityChooseAvatar = R.layout.activity_choose_avatar
    const val activityUpdateAvatar = R.layout.activity_update_avatar
    const val avatarToolbar = R.layout.avatar_toolbar
    const val chooseAvatarView = R.layout.choose_avatar_view
    const val updateAvatarView = R.layout.update_avatar_view
}
