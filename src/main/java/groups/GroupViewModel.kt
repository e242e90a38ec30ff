/*
 * Supplies a gallery view model bound to one group: the group id serves as the section id, and the
 * members fetched from GroupMembersSource for that id serve as the sections. start is overridden
 * to do nothing.
 */
package groups

import app.alerts.model.GallerySection
import app.group.repository.GroupMembersSource
import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store
import gallery.AbstractGalleryViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class GroupViewModel(

    store: Store<MainState>,

    private val groupId: String,

    private val repository: GroupMembersSource,

    scope: CoroutineScope,

    context: CoroutineContext

) : AbstractGalleryViewModel(
    store,
    repository,
    scope,
    context
) {

    override fun getSectionId(): String = groupId

    override suspend fun fetchSections(): List<GallerySection> {
        return repository.getMembers(groupId)
    }

    override fun start() {

    }
}
