/*
 * Holds the shared store, members source, scope and context so that create can build a
 * GroupViewModel for any group id; each call returns a new instance.
 */
package groups

import app.group.repository.GroupMembersSource
import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class GroupViewModelFactory(

    private val store: Store<MainState>,

    private val repository: GroupMembersSource,

    private val scope: CoroutineScope,

    private val context: CoroutineContext

) {

    fun create(groupId: String) = GroupViewModel(
        store,
        groupId,
        repository,
        scope,
        context
    )
}
