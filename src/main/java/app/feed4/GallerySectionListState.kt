/*
 * Turns gallery section entries into feed items, with one banner view state per entry type, or a
 * single shimmer placeholder while loading. Each entry passes through two steps: its payload is
 * unwrapped from the wrapper class its type implies, then it is paired with the header user and
 * passed to the matching banner state. Entries with an unknown type, a payload of an unexpected
 * class or a missing required header user are dropped rather than failing, so items can be shorter
 * than data.
 */
package app.feed4

import android.content.Context
import app.alerts.model.EventPage
import app.alerts.model.FeedItem as FeedItemData
import app.alerts.model.FeedPage
import app.alerts.model.GallerySectionContent
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import app.alerts.model.Group
import app.alerts.model.GroupContent
import app.alerts.model.Poll as JamEvent
import app.alerts.model.PollPage
import app.alerts.model.EventDetails as StickerPackDetail
import app.alerts.model.User2 as User
import app.alerts.model.TextFeedItem as UserGallerySectionData

// The entries and their payloads carry these under other names.
private val GallerySectionContent.id get() = contentId
private val GallerySectionContent.content get() = data
private val FeedPage.item get() = feedItem
private val PollPage.poll get() = event
private val EventPage.details get() = stickerPack

class GallerySectionListState(
    private val data: List<GallerySectionContent>,
    val isLoading: Boolean,
    context: Context,
) : FeedSection {
    // Its builder gives it no id; the section's own id names it in the gallery.
    override val id: String = ""
    /**
     * Computed once at construction from data and isLoading; context is used only here, to build
     * event banner resources, and is not kept as a field.
     */
    override val items: List<FeedSection.FeedItem> =
        if (isLoading) {
            // While loading, data is ignored and one placeholder stands for the whole section.
            listOf(FeedSection.FeedItem.ShimmerPlaceholder)
        } else {
            // mapNotNull drops every entry for which the lambda yields null, whether from an else
            // branch or from an early return@mapNotNull.
            data.mapNotNull { item ->
                val content =
                    when (item.type) {
                        // All five of these types expect a FeedPage wrapper; a payload of any
                        // other class yields null through the safe cast, and the entry is skipped.
                        GallerySectionContentType.video,
                        GallerySectionContentType.feedItem,
                        GallerySectionContentType.dailyChallenge,
                        GallerySectionContentType.dailyChallengeWinner,
                        GallerySectionContentType.game,
                        -> (item.content as? FeedPage)?.item
                        GallerySectionContentType.event ->
                            (item.content as? PollPage)?.poll
                        // For example, a group entry whose payload is a FeedPage fails the
                        // GroupContent cast here, and the entry never reaches the second when.
                        GallerySectionContentType.group ->
                            (item.content as? GroupContent)?.group
                        // User entries are not unwrapped: the UserGallerySectionData itself
                        // becomes the content, because both its user and its text are needed
                        // below.
                        GallerySectionContentType.user ->
                            item.content as? UserGallerySectionData
                        GallerySectionContentType.stickerPack ->
                            (item.content as? EventPage)?.details
                        else -> null
                    } ?: return@mapNotNull null
                // Sticker pack entries never take a header user; for the other types the header
                // stays optional here, and a header that is not a UserGallerySectionData simply
                // gives null.
                val user =
                    if (item.type == GallerySectionContentType.stickerPack) null
                    else (item.header as? UserGallerySectionData)?.user
                // Each branch below casts content to the class that the first when selected for
                // the same type, so both whens must change together when a type is added or
                // remapped.
                when (item.type) {
                    GallerySectionContentType.user -> {
                        val userData = content as UserGallerySectionData
                        ChannelBannerViewState(
                            id = item.id,
                            header = user,
                            caption = userData.user,
                            banner = item.banner,
                            captionText = userData.text,
                        )
                    }
                    GallerySectionContentType.group -> {
                        GroupBannerViewState(
                            id = item.id,
                            header = user,
                            caption = content as Group,
                            banner = item.banner,
                        )
                    }
                    GallerySectionContentType.stickerPack -> {
                        StickerPackBannerViewState(
                            id = item.id,
                            stickerPack = content as StickerPackDetail,
                            banner = item.banner,
                        )
                    }
                    GallerySectionContentType.feedItem -> {
                        PostBannerViewState(
                            id = item.id,
                            header = user,
                            caption = content as FeedItemData,
                            banner = item.banner,
                        )
                    }
                    // Daily challenge banners expect a header user. An entry whose header
                    // carried none is dropped.
                    GallerySectionContentType.dailyChallenge -> {
                        DailyChallengeBannerViewState(
                            id = item.id,
                            header = user ?: return@mapNotNull null,
                            caption = content as FeedItemData,
                            url = item.banner,
                        )
                    }
                    // The same rule as the daily challenge applies: without a header user, no
                    // winner banner is built.
                    GallerySectionContentType.dailyChallengeWinner ->
                        DailyChallengeWinnerBannerViewState(
                            id = item.id,
                            header = user ?: return@mapNotNull null,
                            caption = content as FeedItemData,
                            url = item.banner,
                        )
                    // Video and daily challenge states receive the banner through url, and the
                    // other states receive it through banner.
                    GallerySectionContentType.video -> {
                        VideoBannerViewState(
                            id = item.id,
                            header = user,
                            caption = content as FeedItemData,
                            url = item.banner,
                        )
                    }
                    GallerySectionContentType.game -> {
                        GameBannerViewState(
                            id = item.id,
                            header = user,
                            caption = content as FeedItemData,
                            banner = item.banner,
                        )
                    }
                    // Only event banners get a resources object, and a new one is built from the
                    // constructor's context for each event entry.
                    GallerySectionContentType.event -> {
                        EventBannerViewState(
                            id = item.id,
                            header = user,
                            caption = content as JamEvent,
                            banner = item.banner,
                            resources = EventBannerViewStateResources(context),
                        )
                    }
                    else -> null
                }
            }
        }
}
