/*
 * Loads a section's items and fills in the feed items for its PollPage entries. The feed item ids
 * of all PollPage events are collected and sent in a single batch request. Each item is then
 * rebuilt in its original order, and each poll entry carries its matched feed item as the event's
 * secondary value.
 */
package app.gallery

import app.alerts.model.GallerySectionContent
import app.alerts.model.PollPage
import app.copy.withData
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
        val allIds = output.items
            .filter { it.data is PollPage }
            .map { (it.data as PollPage).event.feedItemId }

        // The batch request is made even when no entry is a PollPage, with an empty id list.
        val events = getFeedItemsByIdsApi
            .execute(GetFeedItemsByIdsApi.Input(allIds))
            .feedItems

        return output.items.map { content ->
            if (content.data is PollPage) {
                val section = content.data as PollPage
                // Searches the whole list for each entry; with duplicate ids the first match wins,
                // and a missing item gives null.
                val feedItem = events.firstOrNull { it.id == section.event.feedItemId }
                content.withData(section.wrapEvent(section.event.withSecondaryValue(feedItem)))
                    .withType(content.type)
            } else {
                content.withType(content.type)
            }
        }
    }
}
