/*
 * Derives the display fields of a group detail screen from one Group, the logged-in user id and
 * the onboarding flag, all fixed at construction.
 */
package app.viewstate

import android.net.Uri
import androidx.core.net.toUri
import app.R
import app.alerts.model.Group
import numbers.NumberFormatter
import text.TextUtils

data class GroupDetailViewState(
  val group: Group,
  private val loggedUserId: String,
  private val isOnboardingEnabled: Boolean
) {
  private val countFormatter = NumberFormatter()

  val name: String = group.name
  val memberCount: String = countFormatter.format(group.memberCount)
  val placeholderRes = R.drawable.placeholder2
  private val membershipId = group.membershipId
  /**
   * Read as (non-null and non-zero id) or public, so a public group always counts as a member.
   */
  val isMember = membershipId != null && membershipId != 0L || group.isPublic
  private val isLoggedUser = group.ownerId == loggedUserId
  val isLoggedUserOwner = isLoggedUser
  val isJoinable = group.isPublic && group.isOpen
  val isRestricted = group.isRestricted
  val avatarUri: Uri? =
    group.avatarUrl?.let { if (TextUtils.isUrl(it)) it.toUri() else null }
  /**
   * The raw string is kept only when it failed TextUtils.isUrl, so at most one of avatarUri and
   * avatarUrl is non-null.
   */
  val avatarUrl = if (avatarUri == null) group.avatarUrl else null
  val bannerUri: Uri? = group.bannerUrl?.toUri()
  val description: String? = group.description
  val firstLink: String = group.links?.entries?.firstOrNull()?.value ?: ""
  val isLinkVisible = isMember && firstLink.isNotEmpty()
  /**
   * Onboarding hides this block; otherwise a description, a link or a banner is enough to show it.
   */
  val isInfoVisible =
    !isOnboardingEnabled && (!description.isNullOrEmpty() || firstLink.isNotEmpty() || bannerUri != null)
  val isBannerVisible = !isOnboardingEnabled && bannerUri != null
}
