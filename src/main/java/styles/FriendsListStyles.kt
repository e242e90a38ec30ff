package styles

import com.jalromex.popjam.R

/** Layout ids of the creation tool's permission views. */
object FriendsListStyles {
    const val creation_tool_activity_confirmation_resend = R.layout.creation_tool_activity_confirmation_resend
    const val creation_tool_activity_confirmation_email_capture = R.layout.creation_tool_activity_confirmation_email_capture
    /** The friends list as the creation tool's text input inflates it into its FriendsListView. */
    const val creationTool = R.layout.view_friends_list
}
