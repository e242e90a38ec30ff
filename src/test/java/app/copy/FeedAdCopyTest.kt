/*
 * Parses an app-install feed ad from JSON and checks that withUserId returns an equal ad of the
 * same type with only the user id changed.
 */
package app.copy

import app.alerts.model.FeedItemBase
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedAdParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedAdCopyTest {

    @Test
    fun parsedAppInstallAdIsCopiedWithNewUserKeepingItsIdsAndStoreLink() {
        // The extra field does not stop parsing. The customAction type appInstall selects
        // AppInstallFeedAd, and its data carries the user id and one store link.
        val json = """{"feedItemId":"f1","extra":1,
            "customAction":{"type":"appInstall","data":{"userId":"u1","google":"market://x"}}}"""
        // The parser's three ints come back as kind, position and likeCount on the copy, and 1000
        // is kept as given.
        val ad = FeedAdParser(7, 8, 9, 1000L).parse(json)
        assertTrue(ad is FeedItemBase.AppInstallFeedAd)

        val copy = ad.withUserId("u2") as FeedItemBase.AppInstallFeedAd
        // Only one store link was in the JSON, so appleUrl stays null.
        assertEquals(CopiedAppInstallFeedAd("f1", 7, 8, 9, "u2", 1000L, null, "market://x"), copy)
        assertEquals("u2", copy.userId)
        assertEquals(7, copy.kind)
        assertEquals(8, copy.position)
        assertEquals(9, copy.likeCount)
        assertNull(copy.appleUrl)
    }
}
