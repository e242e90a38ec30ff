/*
 * Answers membership and posting questions from the feed selectors. Posting is allowed only while
 * getMyUcGroups holds fewer than 30 entries.
 */
package groups

import app.alerts.query.FeedSelectors
import app.state2.MainState
import com.mivolor.pj.mobile.common.shared.redux.Store
import text.TagExtractor

class GroupMembershipChecker(
    private val query: FeedSelectors,
    override val store: Store<MainState>,
    private val tagUtils: TagExtractor,
) : GroupPostComposer {

    override fun isMember(groupId: String): Boolean {
        // A group counts as joined if isMember is set or joinedAt is positive: isMember false with
        // joinedAt 5 gives true; an unknown id gives false.
        return query.findItemById(groupId)?.group?.let { group ->
            (group.isMember || (group.joinedAt ?: 0L) > 0L)
        } ?: false
    }

    override fun canPost(): Boolean = query.getMyUcGroups().size < 30

    override fun getPostLimit(): Int = query.getMyUcGroups().size

    override val formatter: TagExtractor get() = tagUtils
}
