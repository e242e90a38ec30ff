package resources

import com.jalromex.popjam.R

/**
 * Resource ids of AvatarViewHolder.
 */
object DrawableIds {
    const val avatarPlaceholder = R.drawable.avatar_placeholder
}
