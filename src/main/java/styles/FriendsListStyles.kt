package styles

import com.jalromex.popjam.R

/** Layout ids of the creation tool's permission views. */
object FriendsListStyles {
    const val creation_tool_activity_confirmation_resend = R.layout.creation_tool_activity_confirmation_resend
    const val creation_tool_activity_confirmation_email_capture = R.layout.creation_tool_activity_confirmation_email_capture
}
