package app.gallery

import app.alerts.model.GallerySectionContent
import app.alerts.model.PollPage
import app.copy.withCaption
import app.copy.withSecondaryValue
import app.copy.withType
import app.copy.wrapEvent
import app.discovery.SectionDataApi
import app.user.api.GetFeedItemsByIdsApi

/**
 * Loads a section and fills its gallery entries with the feed items
 * fetched through [GetFeedItemsByIdsApi].
 */
abstract class GallerySectionLoader(
    private val sectionDataApi: SectionDataApi,
    private val getFeedItemsByIdsApi: GetFeedItemsByIdsApi,
) : GallerySectionSource {

    override suspend fun loadSection(sectionId: String): List<GallerySectionContent> {
        val output = sectionDataApi.execute(SectionDataApi.Input(sectionId))

        // Fetch the feed items of all gallery entries in one request.
        val allIds = output.content
            .filter { it.sectionData is PollPage }
            .map { (it.sectionData as PollPage).secondData.discussionId }

        // One request covers every gallery entry in the section instead of one request per entry.
        val events = getFeedItemsByIdsApi
            .execute(GetFeedItemsByIdsApi.GetFeedItemsByIdsInput(allIds))
            .feedItems

        // Keeps the section's order; entries that are not gallery entries are only re-tagged with
        // their own type.
        return output.content.map { content ->
            if (content.sectionData is PollPage) {
                val section = content.sectionData as PollPage
                // Entries whose id has no fetched item get null wrapped. If several items share an
                // id, the first one wins.
                val feedItem = events.firstOrNull { it.id == section.secondData.discussionId }
                content.withCaption(section.withSecondaryValue(section.secondData.wrapEvent(feedItem)))
                    .withType(content.type)
            } else {
                content.withType(content.type)
            }
        }
    }
}
