package email

import android.net.Uri

/**
 * What the parent email screen hands to the success screen: whose account, the parent's email
 * that was submitted, and the name and picture to show.
 */
data class EmailSubmitRequest(
    val userId: String?,
    val parentEmail: String?,
    val userName: String?,
    val profileImageUri: Uri?,
)
