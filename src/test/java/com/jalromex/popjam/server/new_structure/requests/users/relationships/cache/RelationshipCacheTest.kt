/*
 * Writes two relationships to the cache, then asks the reader for three users. It checks the
 * split: the two cached ids come back with their relationships, and the one never written is
 * listed for the server.
 */
package com.jalromex.popjam.server.new_structure.requests.users.relationships.cache

import com.jalromex.jellychat.UserId
import com.jalromex.jellychat.UserRelationship
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RelationshipCacheTest {

    @Test
    fun cachedRelationshipsAreFoundAndTheRestAreLeftForTheServer() {
        val followed = UserRelationship().setIsFollowed(true)
        val blocked = UserRelationship().setIsBlocked(true)
        // Waits up to five seconds on the write's future so the read below sees the stored
        // entries.
        RelationshipCacheWriter().cacheResult(mapOf("rc-a" to followed, "rc-c" to blocked)).get(5, TimeUnit.SECONDS)

        // rc-b is never written, so it cannot come from the cache.
        val result = RelationshipsCacheReader(listOf(UserId("rc-a"), UserId("rc-b"), UserId("rc-c")))
            .runRequest().get(5, TimeUnit.SECONDS)

        // The cached map is copied with toMap before comparing.
        assertEquals(mapOf("rc-a" to followed, "rc-c" to blocked), result.mUsersInCache.toMap())
        // Users not in cache are compared by their id values.
        assertEquals(listOf("rc-b"), result.mUsersNotInCache.map { it.value })
    }
}
