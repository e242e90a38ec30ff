package signonresources

import com.jalromex.popjam.R

/**
 * Resource ids of BaseAvatarActivity and ChooseAvatarActivity and UpdateAvatarActivity.
 */
object ViewIds {
    const val avatarView = R.id.avatar_view
    const val toolbar = R.id.toolbar
}
