package com.jalromex.popjam.ui.create

import backend.BackendRule
import com.jalromex.popjam.JCApp
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil

/**
 * A still sticker placed from the creation tool's sticker keyboard and posted: the create screen
 * hands it on as the post's sticker used (StickerTrackingData: its pack's name and its id), which
 * reaches the stand-in's /events as `stickers_used` with the new post's id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerUsedFromCreateTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val noon = DeviceNoon()

    @Test
    fun aPostedStillStickerIsReportedAsUsed() {
        noon.set()
        SignedInStart.signIn(server, "stu_1")
        val create = openCreationTool().second
        placeStarterSticker(create)
        postWithCaption(create, "starry")

        val post = onlyPost(server, "stu_1")["id"]!!.jsonPrimitive.content
        val used = mapOf("feedItemID" to post, "stickerID" to "star", "stickerPackName" to "Starter")
        idleUntil {
            server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }
                .filter { it.jsonObject["name"]!!.jsonPrimitive.content == "stickers_used" }
                .any { e -> e.jsonObject["data"]!!.jsonObject.mapValues { (it.value as? JsonPrimitive)?.content } == used }
        }
    }
}
