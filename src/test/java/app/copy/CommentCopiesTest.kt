/*
 * Checks the copy helpers on comments, users and sticker challenges by reading counts and flags
 * from the values they return. Likes and followers move by one and stop at zero. The viewer flag
 * depends on matching ids. Challenge progress tracks which stickers are collected and which feed
 * items have counted.
 */
package app.copy

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Attachment
import app.alerts.model.Post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class CommentCopiesTest {

    /**
     * Positional CopiedUser arguments: only the id, a name built from it and the follower count
     * vary between calls.
     */
    private fun user(id: String, followers: Int = 0) = CopiedUser(
        id, "name-$id", null, null, false, false, false, false, false, false, null, null, null,
        0, followers, 0, 1, false, false, null, null, null, false, 0, 0, null, 0, 0, null, null
    )

    /**
     * The posting user is built from the same userId, so its id matches the comment's author.
     */
    private fun comment(likeCount: Int, selfLiked: Boolean, userId: String = "u1"): Post = CopiedComment(
        "c1", userId, "f1", 10L, null, "hello", null, likeCount, selfLiked, user(userId),
        null, emptyList(), null, null
    )

    private fun sticker(id: String) = CopiedSticker("pack", "Pack", id, null, "https://stickers/$id")

    @Test
    fun likingACommentCountsItAndMarksItLiked() {
        // 3 likes and not yet liked: liking gives 4 and sets selfLiked. Unliking goes back to 3
        // and leaves the text alone.
        val liked = comment(likeCount = 3, selfLiked = false).withLiked(true)
        assertEquals(4, liked.likeCount)
        assertTrue(liked.selfLiked)

        val unliked = liked.withLiked(false)
        assertEquals(3, unliked.likeCount)
        assertFalse(unliked.selfLiked)
        assertEquals("hello", unliked.text)
    }

    @Test
    fun unlikingNeverGoesBelowZero() {
        // 0 unliked stays 0 rather than -1.
        assertEquals(0, comment(likeCount = 0, selfLiked = false).withLiked(false).likeCount)
    }

    @Test
    fun viewerStateMarksOnlyTheViewersOwnComment() {
        // isLoggedUser is true only when the author's id equals the viewer id passed in.
        assertTrue(comment(1, false, userId = "me").withViewerState("me").postingUser!!.isLoggedUser)
        assertFalse(comment(1, false, userId = "other").withViewerState("me").postingUser!!.isLoggedUser)
    }

    @Test
    fun followingAUserMovesItsFollowerCountAndClampsAtZero() {
        // 2 followers plus a follow gives 3. Unfollowing from 0 stays at 0.
        val followed = user("u", followers = 2).withFollowToggled(true)
        assertEquals(3, followed.followersCount)
        assertTrue(followed.isFollowed)
        assertEquals(0, user("u", followers = 0).withFollowToggled(false).followersCount)
    }

    @Test
    fun collectingTheLastLockedStickerCompletesTheChallenge() {
        val a: Attachment = sticker("a")
        val b: Attachment = sticker("b")
        // Starts with a collected, b still to collect, and the challenge not completed.
        val challenge = CopiedStickerChallenge("ch", false, null, listOf(a), listOf(b), "u", emptySet())

        // Collecting b appends it after a, empties the remaining list and marks the challenge
        // completed.
        val done = challenge.markStickerCollected("b")
        assertEquals(listOf(a, b), done.collectedStickers)
        assertTrue(done.stickersToBeCollected.isEmpty())
        assertTrue(done.completed)

        // The original challenge still lists b as remaining, so the earlier call left it as it
        // was. An unknown id changes nothing.
        val unchanged = challenge.markStickerCollected("zzz")
        assertEquals(listOf(b), unchanged.stickersToBeCollected)
    }

    @Test
    fun aFeedItemCountsTowardsAChallengeOnce() {
        val challenge = CopiedStickerChallenge("ch", false, null, emptyList(), emptyList(), "u", emptySet())
        // Feed item ids form a set, so adding f1 twice keeps a single entry.
        val twice = challenge.addCollectedFeedItem("f1").addCollectedFeedItem("f1")
        assertEquals(setOf("f1"), twice.feedItemIds)
    }
}
