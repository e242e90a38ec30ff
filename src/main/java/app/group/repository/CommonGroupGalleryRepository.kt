/*
 * Returns a group's gallery sections by fetching the group by id, while the section-data and
 * feed-item APIs are passed straight to the GallerySectionLoader superclass.
 */
package app.group.repository

import app.alerts.model.GallerySection
import app.discovery.SectionDataApi
import app.gallery.GallerySectionLoader
import app.groups.api.GroupByIdApi
import app.user.api.GetFeedItemsByIdsApi

class CommonGroupGalleryRepository(
    private val groupGalleryApi: GroupByIdApi,
    sectionDataApi: SectionDataApi,
    getFeedItemsByIdsApi: GetFeedItemsByIdsApi,
) : GallerySectionLoader(sectionDataApi, getFeedItemsByIdsApi), GroupMembersSource {
    override suspend fun getMembers(groupId: String): List<GallerySection> {
        // Only the response's sections are kept; the rest of the fetched group is discarded.
        return groupGalleryApi.execute(GroupByIdApi.GroupIdInput(groupId)).sections
    }
}
