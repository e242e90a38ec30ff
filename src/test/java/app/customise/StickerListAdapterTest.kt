package app.customise

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Event
import app.alerts.model.LoggedUser
import app.alerts.model.User2
import app.auth2.SignUpApi
import app.json.JsonMapConverter
import app.json2.Parser
import app.parsers.LoggedUserParser
import app.parsers.StringMapParser
import app.sticker.AvatarPackApiImpl
import app.sticker.StickerPackDetailsApiImpl
import app.sticker.StickerPacksApi
import app.sticker.TransparencyMaskApiImpl
import app.sticker.UnlockCodesApiImpl
import backend.BackendRule
import cache.ListCache
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.sticker_store.StickerStoreView
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.AvatarListParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackDetailsParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPacksResponseParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stickers.CommonStickerRepository
import testing.fake
import timezone.TimeZoneProvider

/** The sticker store's list: each pack from the backend stand-in shows the action its state allows. */
@RunWith(RobolectricTestRunner::class)
class StickerListAdapterTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light,
    )
    private val saved = mutableListOf<String>()

    private class Saved : ListCache<Event> {
        val packs = mutableListOf<Event>()
        override fun remove(key: String) { packs.removeAll { it.id == key } }
        override fun write(data: Event) { packs += data }
        override fun load(): List<Event> = packs.toList()
        override fun writeAll(items: List<Event>) { packs += items }
    }

    private fun packs(): List<Event> = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val loggedUser = object : Parser<LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        val token = SignUpApi(server.connection(), zone, loggedUser, errors).execute(SignUpApi.Input("kim_1", "secret", null)).token
        CommonStickerRepository(
            AvatarPackApiImpl(server.connection(token), AvatarListParser()),
            StickerPacksApi(server.connection(token), StickerPacksResponseParser()),
            StickerPackDetailsApiImpl(server.connection(token), StickerPackDetailsParser()),
            UnlockCodesApiImpl(server.connection(token), StringMapParser(JsonMapConverter())),
            TransparencyMaskApiImpl(server.connection(token)),
            Saved(),
            listOf("Starter"),
        ).getStickerPacks(0).stickers
    }

    /** A user with no followers. */
    private val user = fake<User2>()

    private val store = object : StickerStoreView {
        override fun loadStickerPack(event: Event, isSaved: (Event) -> Unit) {
            saved += event.name
            isSaved(event)
        }
        override fun getCollection(): User2 = user
    }

    private fun cells(): Map<String, View> {
        val packs = packs()
        val adapter = StickerListAdapter(context, packs).also { it.setStoreView(store) }
        val parent = FrameLayout(context)
        return packs.indices.associate { packs[it].name to adapter.getView(it, null, parent) }
    }

    private fun View.button() = findViewById<Button>(R.id.store_button)

    @Test
    fun aFreePackIsSavedThroughTheStoreWhenTapped() {
        val avatars = cells().getValue("Avatars")
        assertEquals(View.VISIBLE, avatars.button().visibility)
        assertEquals(context.getString(R.string.free), avatars.button().text.toString())

        avatars.button().performClick()

        assertEquals(listOf("Avatars"), saved)
        assertEquals(View.VISIBLE, avatars.findViewById<View>(R.id.downloaded_image).visibility)
    }

    @Test
    fun savedLockedAndCodedPacksShowTheirOwnState() {
        val cells = cells()
        assertEquals(View.VISIBLE, cells.getValue("Starter").findViewById<View>(R.id.downloaded_image).visibility)
        assertEquals(View.VISIBLE, cells.getValue("Popular").findViewById<View>(R.id.add_friends_to_unlock_text).visibility)
        assertEquals(View.GONE, cells.getValue("Popular").button().visibility)
        assertEquals(context.getString(R.string.unlock), cells.getValue("Secret").button().text.toString())
        assertEquals(emptyList<String>(), saved)
    }
}
