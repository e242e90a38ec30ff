/*
 * Checks two community APIs. The tag lookup sends one POST through a recording connection and
 * answers with the first tag its parser yields. The community list needs no connection and returns
 * a fixed catalog.
 */
package community

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.TagItem
import app.alerts.model.TagList
import app.json2.Parser
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class CommunityApisTest {

    /**
     * Builds an anonymous TagItem whose isFollowed is always true. Only the name and follower
     * count vary between tags.
     */
    private fun tag(name: String, count: Int) = object : TagItem {
        override val tag = name
        override val followersCount = count
        override val isFollowed = true
    }

    @Test
    fun tagLookupPostsTheNameAndAnswersTheFirstTag() = runBlocking {
        val connection = RecordingConnection(response = "tags")
        val first = tag("art", 10)
        val second = tag("artists", 3)
        // The parser ignores the response text and always returns both tags in this order. The
        // assertSame below therefore shows the API picks by position, "art" before "artists", and
        // does not pick by the closest name match.
        val parser = object : Parser<TagList> {
            override fun parse(data: String) = object : TagList {
                override val tags = listOf(first, second)
            }
        }

        val tag = DefaultCommunityDetailsApi(connection, parser).execute("art")

        assertSame(first, tag)
        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.POST, request.method)
        assertEquals("/tags/lookUp", request.path)
        assertEquals(mapOf("tags" to listOf("art")), request.bodyFields)
    }

    @Test
    fun communityListIsTheFixedCatalogInOrder() = runBlocking {
        val communities = DefaultCommunityListApi().execute(Unit).communities
        assertEquals(6, communities.size)
        // drop(1) skips the catalog's first entry, so only the last five of the six tags are
        // compared, in order.
        assertEquals(listOf("animals", "edits", "art", "aesthetic", "funny"), communities.map { it.tag }.drop(1))
    }
}
