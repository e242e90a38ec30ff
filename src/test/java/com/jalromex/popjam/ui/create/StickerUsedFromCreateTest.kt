package com.jalromex.popjam.ui.create

import android.view.View
import android.widget.EditText
import backend.BackendRule
import com.evnofen.common.features.creationtool.textinput.CreationToolInputActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.custom_views.CreateTabView
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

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
        create.findViewById<CreateTabView>(R.id.mCreateTab).sendButton.performClick()
        val input = next(create, CreationToolInputActivity::class.java)
        val caption = shadowOf(create).nextStartedActivityForResult
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("starry")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        shadowOf(create).receiveResult(caption.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        idleUntil { create.isFinishing }

        val (id, token) = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "stu_1"); put("password", "secret") })
            .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }
        val post = server.backend.call("GET", "users/$id/profileFeed", token).jsonObject["feedItems"]!!.jsonArray.single().jsonObject["id"]!!.jsonPrimitive.content
        val used = mapOf("feedItemID" to post, "stickerID" to "star", "stickerPackName" to "Starter")
        idleUntil {
            server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }
                .filter { it.jsonObject["name"]!!.jsonPrimitive.content == "stickers_used" }
                .any { e -> e.jsonObject["data"]!!.jsonObject.mapValues { (it.value as? JsonPrimitive)?.content } == used }
        }
    }
}
