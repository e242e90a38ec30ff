package feed.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import app.feed.model.EngagementCounted
import app.feed.model.Fonts
import app.feed.model.LevelSource
import app.feed.model.NameSource
import app.feed.model.ReactableItem
import app.feed.model.StateHolder
import app.state2.ProfileState
import java.text.DecimalFormat
import numbers.NumberFormatter

internal class UserHeaderState(
    override val state: ProfileState,
    val isLoggedUser: Boolean,
) : StateHolder,
    Fonts,
    LevelSource,
    EngagementCounted,
    NameSource,
    ReactableItem {

    val user = state.user
    override val content get() = user
    override fun getContent2() = user
    override val level: Int get() = user?.userLevel ?: 0
    // The like button follows: it shows liked while the profile's user is followed.
    override val isLikeable: Boolean get() = user?.isFollowing == true

    private val loading = state.isLoading

    val userId = user?.id ?: ""

    val loadingVisibility = if (loading) VISIBLE else GONE
    val loadingMargin = if (loading) 4 else 0

    val loggedVisibility = if (isLoggedUser) VISIBLE else GONE
    val guestVisibility = if (isLoggedUser) GONE else VISIBLE

    val loggedUserActionVisibility = if (isLoggedUser) VISIBLE else GONE
    val guestActionVisibility = if (isLoggedUser) GONE else VISIBLE
    val loggedUserAddVisibility = if (isLoggedUser) VISIBLE else GONE

    val displayName = user?.name ?: ""

    private val countFormatter = NumberFormatter()

    /**
     * Without a user, each count is formatted from 0.
     */
    val countA = countFormatter.format(user?.followedUsersCount ?: 0)
    val countB = countFormatter.format(user?.followersCount ?: 0)
    val countC = countFormatter.format(user?.dcWinnerCount ?: 0)

    val countD = countFormatter.format(user?.dcRunnersupCount ?: 0)
    /**
     * The margin applies only to an exact zero count. With no user the count is null, so the
     * margin stays 0.
     */
    val leadingMargin = if (user?.dcWinnerCount == 0) 4 else 0
    val trailingMargin = if (user?.dcRunnersupCount == 0) 4 else 0

    // creations count as a string using group digits
    private val creations = user?.postCount ?: 0
    /**
     * DecimalFormat() follows the default locale, e.g. 12345 becomes "12,345" in a US locale.
     */
    val creationsText: String = DecimalFormat().format(creations)
}
