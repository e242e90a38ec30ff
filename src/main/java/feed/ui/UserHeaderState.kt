/*
 * Derives a profile header's display values from a ProfileState and whether the profile belongs to
 * the logged-in user. Missing user data falls back to empty strings or zero counts, and loading
 * swaps the content for a shimmer. The isLoggedUser flag switches between owner controls and
 * visitor controls. Most values are computed once at construction, while level, follow state,
 * progress and the image sources are read through getters.
 */
package feed.ui

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import app.feed.model.EngagementCounted
import app.feed.model.Fonts
import app.feed.model.LevelSource
import app.feed.model.NameSource
import app.feed.model.ReactableItem
import app.feed.model.StateHolder
import app.feed.model.StateHolder.StateUriSources.createFixedUriSource
import app.feed.model.StateHolder.StateUriSources.createUriSource
import com.jalromex.popjam.R
import app.state2.ProfileState
import java.text.DecimalFormat
import numbers.NumberFormatter

class UserHeaderState(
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
    override val isLikeable: Boolean get() = user?.isFollowed == true
    val isFollowing: Boolean get() = isLikeable
    val followButtonTextRes = if (isLikeable) R.string.following else R.string.follow
    val progress: Int get() = LevelSource.LevelMath.progressPercent(this)
    // The toolbar's accessory icon is the follower-count label.
    val accessoryIconRes: Int get() = countLabelResource
    /**
     * Each read calls createUriSource again rather than caching a value.
     */
    val avatar get() = createUriSource()
    val cover get() = createFixedUriSource()
    val bio = user?.bio ?: ""

    private val loading = state.isLoading

    val userId = user?.id ?: ""

    val shimmerVisibility = if (loading) VISIBLE else GONE
    /**
     * INVISIBLE rather than GONE keeps the header's space in the layout during loading.
     */
    val visibility = if (loading) INVISIBLE else VISIBLE

    /**
     * The owner controls (find out more, settings, edit) and the visitor controls (follow, report)
     * are exact opposites on isLoggedUser.
     */
    val findOutMoreVisibility = if (isLoggedUser) VISIBLE else GONE
    val followButtonVisibility = if (isLoggedUser) GONE else VISIBLE

    val settingsVisibility = if (isLoggedUser) VISIBLE else GONE
    val reportVisibility = if (isLoggedUser) GONE else VISIBLE
    val editButtonVisibility = if (isLoggedUser) VISIBLE else GONE

    val title = user?.name ?: ""

    private val countFormatter = NumberFormatter()

    /**
     * A missing user formats as a zero count.
     */
    val followingCount = countFormatter.format(user?.followedUsersCount ?: 0)
    val followersCount = countFormatter.format(user?.followersCount ?: 0)
    val dcWinsCount = countFormatter.format(user?.dcWinnerCount ?: 0)

    val dcRunnersUpCount = countFormatter.format(user?.dcRunnersupCount ?: 0)
    /**
     * Only an exact zero count hides its cell (INVISIBLE). With no user the count is null, so the
     * cell stays visible.
     */
    val dcWinsVisibility = if (user?.dcWinnerCount == 0) INVISIBLE else VISIBLE
    val dcRunnersUpVisibility = if (user?.dcRunnersupCount == 0) INVISIBLE else VISIBLE

    // creations count as a string using group digits
    private val creations = user?.postCount ?: 0
    /**
     * DecimalFormat() takes the default locale's pattern, so 12345 reads 12,345 in an English
     * locale, and the separators differ elsewhere.
     */
    val creationsText: String = DecimalFormat().format(creations)
}
