/*
 * Stores the vote count in preferences under a per-user key; write delegates to storeCount and
 * clear removes the entry.
 */
package potd

import app.preferences2.PreferenceStore
import app.alerts.query.FeedSelectors

public class PotdVoteCounter(
    private val preferences: PreferenceStore,
    private val query: FeedSelectors,
) : CounterStore {
    /**
     * The key is rebuilt on every call from the current user id, so each user keeps a separate
     * count, for example user 42 uses PotdVoteCount-42.
     */
    private fun voteCountKey(): String = "$VOTE_COUNT_KEY-${query.getCurrentUserId()}"

    override fun load(): Int = preferences.getInt(voteCountKey())

    public fun storeCount(count: Int): Unit = preferences.putInt(voteCountKey(), count)

    override fun write(item: Int) {
        storeCount(item)
    }

    override fun clear() = preferences.remove(voteCountKey())

    public companion object {
        private val VOTE_COUNT_KEY: String = "PotdVoteCount"
    }
}
