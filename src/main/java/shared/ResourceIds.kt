/*
 * Names two R.id view ids as Kotlin constants, with no logic.
 */
package shared

import com.jalromex.popjam.R

/**
 * Resource ids of EmptySearchFriendsView.
 */
object ResourceIds {
    const val inviteFriendsButton = R.id.invite_friends_button
    const val orTextLabel = R.id.or_text_label
}
