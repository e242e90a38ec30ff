package com.evnofen.feature.gwm

import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.BackendRule
import com.evnofen.common.features.viewholders.HeaderView
import com.evnofen.feature.gwm.confirmregistration.ConfirmGameDialogFragment
import com.evnofen.feature.gwm.joiningguide.JWMJoiningGuidePanelFragment
import com.evnofen.feature.gwm.linkaccounts.JWMLinkAccountsPanelFragment
import com.evnofen.feature.gwm.views.JWMCalendarEventView
import com.evnofen.feature.gwm.views.JWMCalendarHeroEventView
import com.evnofen.feature.gwm.views.JWMCalendarUpcomingEventView
import com.evnofen.feature.gwm.views.JWMCalendarView
import com.evnofen.feature.gwm.views.TextItemView
import com.evnofen.feature.gwm.views.UpcomingRowView
import com.evnofen.feature.profile.ProfileActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.evnofen.util.video.player.VideoPlayerFragment
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import testing.composeTexts
import testing.viewTexts

/**
 * The events calendar's other jobs, from the events tab: its featured row and its day sections
 * open the events they show, a card's host name the host's profile; on an event's detail, the register button's tap, the confirmation
 * it leads to and the play-game row are reported to the stand-in's analytics, the joining-guide row opens the guide, a long
 * About text opens in full, and the player above its countdown shows the event's picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class EventActionsFromTabsTest {

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private var shift = 0L
        /** Its clock can be set back, so that the host's account is old enough to create a group. */
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + shift }))
        private var hosted: String? = null
    }

    /** Puts the device's time zone back after each test. */
    @get:Rule val zone = DeviceNoon()

    private val backend get() = server.backend

    private fun login(name: String) = backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject

    private fun token(name: String) = login(name)["sessionToken"]!!.jsonPrimitive.content

    private fun userId(name: String) = login(name)["userId"]!!.jsonPrimitive.content

    /** A Roblox event (its game type given) of the host's group at [at], about [text]; the group's and the event's ids. */
    private fun hostEvent(at: Long = System.currentTimeMillis() + DAY, text: String = "Come and play", png: String? = null): Pair<String, String> {
        val host = "host_2"
        val group = hosted ?: run {
            shift = -2 * DAY
            backend.call("POST", "users", body = buildJsonObject { put("username", host); put("password", "secret") })
            shift = 0
            backend.call("POST", "communities", token(host), buildJsonObject { put("name", "playclub"); put("category", "music") })
                .jsonObject["id"]!!.jsonPrimitive.content.also { hosted = it }
        }
        return group to backend.call("POST", "users/${userId(host)}/postToFeed", token(host), buildJsonObject {
            put("title", "Play night"); put("text", text); put("communityId", group)
            put("gameName", "Roblox"); put("gameType", "roblox"); put("eventTimestamp", at.toString())
            if (png != null) { put("containsPhoto", true); put("imageData", png) }
        }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
    }

    private fun openEventsTab(): MainTabsActivity {
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_events).performClick()
        idleUntil { "Coming up: Roblox" in viewTexts(main.window.decorView) }
        return main
    }

    /** The featured row's first card, once shown. */
    private fun featuredCard(main: MainTabsActivity): View {
        val featured = allViews(main.window.decorView).filterIsInstance<UpcomingRowView>().single()
        idleUntil { featured.getChildAt(0) is JWMCalendarUpcomingEventView }
        return featured.getChildAt(0)
    }

    /** The featured row's first card, tapped: the detail it opens, once loaded. */
    private fun openFeatured(main: MainTabsActivity): JWMEventDetailActivity {
        featuredCard(main).findViewById<View>(R.id.image_view).performClick()
        return next(main, JWMEventDetailActivity::class.java).also { detail ->
            idleUntil { detail.findViewById<View>(R.id.feed_item_heart_button) != null }
        }
    }

    /**
     * What [read] finds in each of [list]'s rows, read while the list is scrolled to that row: a row that has
     * scrolled off is detached, and a header's Compose texts go with it.
     */
    private fun <T> rows(list: RecyclerView, read: (View) -> T?): List<T> = (0 until list.adapter!!.itemCount).mapNotNull { position ->
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.layoutManager!!.findViewByPosition(position)?.let(read)
    }

    /** [list]'s first row that is [wanted], scrolled to. */
    private fun rowWhere(list: RecyclerView, wanted: (View) -> Boolean): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        list.layoutManager!!.findViewByPosition(position)?.takeIf(wanted)
    }

    /** The texts of [list]'s rows (a header's are Compose texts). */
    private fun rowTexts(list: RecyclerView): List<String> = rows(list) { if (it is HeaderView) composeTexts(it) else viewTexts(it) }.flatten()

    private fun calendarList(main: MainTabsActivity) =
        allViews(main.window.decorView).filterIsInstance<JWMCalendarView>().single().findViewById<RecyclerView>(R.id.item_list)

    /** The analytics events that [name]'s app sent about [event]: each name, with its area where it has one. */
    private fun sentEvents(name: String, event: String): List<String> {
        val user = userId(name)
        return backend.events().filter { it.jsonObject["session"]!!.jsonObject["userId"]!!.jsonPrimitive.content == user }
            .flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject["name"]!!.jsonPrimitive.content to it.jsonObject["data"]!!.jsonObject }
            .filter { (_, data) -> data["eventID"]?.jsonPrimitive?.content == event }
            .map { (name, data) -> listOfNotNull(name, data["area"]?.jsonPrimitive?.content).joinToString(":") }
    }

    private fun featured(name: String) =
        backend.call("GET", "users/${userId(name)}/calendar-events/featured", token(name)).jsonObject["records"]!!.jsonArray
            .map { it.jsonObject["id"]!!.jsonPrimitive.content }

    @Test
    fun theFeaturedRowsFirstCardOpensTheFirstFeaturedEvent() {
        hostEvent()
        SignedInStart.signIn(server, "ivy_2")
        val main = openEventsTab()
        // The calendar spans the tab's width.
        val calendar = allViews(main.window.decorView).filterIsInstance<JWMCalendarView>().single()
        assertEquals((calendar.parent as View).width, calendar.width)
        // The featured row's first card opens the first event that the stand-in features.
        assertEquals(featured("ivy_2").first(), openFeatured(main).intent.getStringExtra("JWM_Event_ID"))
    }

    @Test
    fun aCardsHostNameOpensTheHostsProfile() {
        hostEvent()
        SignedInStart.signIn(server, "ned_2")
        val main = openEventsTab()
        // The card's host name stands above its time, not over it.
        val card = featuredCard(main)
        assertTrue(card.findViewById<View>(R.id.badge_text).bottom <= card.findViewById<View>(R.id.title_text).top)
        card.findViewById<View>(R.id.badge_text).performClick()
        val profile = next(main, ProfileActivity::class.java)
        assertEquals(userId("host_2"), profile.intent.getStringExtra("userId"))
        idleUntil { profile.findViewById<TextView>(R.id.title_text_id).text.toString() == "host_2" }
    }

    @Test
    fun theCalendarListsEachDaysEventsUnderItsDay() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val now = System.currentTimeMillis()
        val (_, today) = hostEvent(now + (DAY - now % DAY) / 2)
        hostEvent(now + DAY)
        SignedInStart.signIn(server, "jon_2")
        val main = openEventsTab()
        // Below the Upcoming header, a section for each day, headed Today and Tomorrow.
        val list = calendarList(main)
        idleUntil { "Tomorrow" in rowTexts(list) }
        val headers = rows(list) { if (it is HeaderView) composeTexts(it) else null }.flatten()
        assertEquals(listOf("Upcoming", "Today", "Tomorrow"), headers.filter { it in listOf("Upcoming", "Today", "Tomorrow") }.distinct())
        // Each event is listed once: under Today, as many cards as the stand-in holds events today.
        val kinds = (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            when (val row = list.layoutManager!!.findViewByPosition(position)) {
                is HeaderView -> composeTexts(row).joinToString()
                is JWMCalendarHeroEventView, is JWMCalendarEventView -> "event"
                else -> null
            }
        }
        val todays = backend.call("GET", "users/${userId("jon_2")}/calendar-events", token("jon_2")).jsonObject["records"]!!.jsonArray
            .count { it.jsonObject["eventTimestamp"]!!.jsonPrimitive.long / DAY == now / DAY }
        assertEquals(todays, kinds.dropWhile { it != "Today" }.drop(1).takeWhile { it == "event" }.size)
        // The pull-to-refresh layout lies over the list, as tall as it.
        val refresh = (list.parent as View).findViewById<View>(R.id.refresh_layout)
        assertEquals(list.top to list.bottom, refresh.top to refresh.bottom)
        // Today's section leads with today's event, which its picture opens.
        rowWhere(list) { it is JWMCalendarHeroEventView }.findViewById<View>(R.id.image_view).performClick()
        assertEquals(today, next(main, JWMEventDetailActivity::class.java).intent.getStringExtra("JWM_Event_ID"))
    }

    @Test
    fun theFeaturedCardCountsDownToItsEventsStart() {
        hostEvent()
        SignedInStart.signIn(server, "ora_2")
        val card = featuredCard(openEventsTab())
        // Its countdown runs to the event's start (a day ahead).
        idleUntil { card.findViewById<TextView>(R.id.countdown_text).text.startsWith("Starts in ") }
    }

    @Test
    fun westOfGreenwichTomorrowsEventIsHeadedTomorrow() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-06:00"))
        val at = System.currentTimeMillis() + DAY
        hostEvent(at)
        SignedInStart.signIn(server, "pat_2")
        val list = calendarList(openEventsTab())
        // The day's key is the device's date of the event, read back in the device's zone.
        val day = SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(Date(at))
        idleUntil { day in rowTexts(list) }
        val kinds = rows(list) { row ->
            when (row) {
                is HeaderView -> composeTexts(row).joinToString()
                is JWMCalendarHeroEventView -> row.findViewById<TextView>(R.id.subtitle_text).text.toString()
                else -> null
            }
        }
        assertEquals("Tomorrow", kinds[kinds.indexOf(day) - 1])
    }

    @Test
    fun aCardCountsDownTheWholeDaysToAnEventOverAMonthAhead() {
        val at = System.currentTimeMillis() + 40 * DAY
        hostEvent(at)
        SignedInStart.signIn(server, "uma_2")
        val list = calendarList(openEventsTab())
        val day = SimpleDateFormat("EEE, MMM d", Locale.getDefault()).format(Date(at))
        idleUntil { day in rowTexts(list) }
        // Its card counts 39 days and more (days:hours:minutes), not the day of the month they reach.
        val card = rowWhere(list) { it is JWMCalendarHeroEventView && it.findViewById<TextView>(R.id.subtitle_text).text.toString() == day }
        idleUntil { card.findViewById<TextView>(R.id.countdown_text).text.startsWith("Starts in 39:23:") }
    }

    @Test
    fun theRegisterButtonsTapIsReportedAndAsksForTheGamesUsername() {
        hostEvent()
        SignedInStart.signIn(server, "kim_2")
        backend.call("PUT", "users/${userId("kim_2")}/permissions", token("kim_2"), buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })
        val detail = openFeatured(openEventsTab())
        val event = detail.intent.getStringExtra("JWM_Event_ID")!!
        // The register button says what it does.
        assertEquals("Register", detail.findViewById<TextView>(R.id.send_button).text.toString())
        // With the game's permission but no username on record, the tap opens the link-accounts panel.
        detail.findViewById<View>(R.id.send_button).performClick()
        idleUntil { detail.supportFragmentManager.findFragmentByTag("JWMLinkAccountsPanelFragment") is JWMLinkAccountsPanelFragment }
        idleUntil { sentEvents("kim_2", event).containsAll(listOf("event_register_button_tapped", "area_viewed:event_game_username_required_popup")) }
    }

    @Test
    fun theRegistrationsConfirmationIsReported() {
        val (group, _) = hostEvent()
        SignedInStart.signIn(server, "lou_2")
        val lou = userId("lou_2")
        val token = token("lou_2")
        backend.call("POST", "users/$lou/communities", token, buildJsonObject { put("communityIds", JsonArray(listOf(JsonPrimitive(group)))) })
        backend.call("PUT", "users/$lou/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })
        backend.call("POST", "users/$lou/kv", token, buildJsonObject { put("key", "RobloxID"); put("value", "lou_rbx") })
        val detail = openFeatured(openEventsTab())
        val event = detail.intent.getStringExtra("JWM_Event_ID")!!
        // With the username on record, the tap shows the confirmation sheet, whose view is reported.
        detail.findViewById<View>(R.id.send_button).performClick()
        idleUntil { detail.supportFragmentManager.findFragmentByTag("JWMConfirmRegistrationPanelFragment") is ConfirmGameDialogFragment }
        idleUntil { "area_viewed:event_confirm_registration_popup" in sentEvents("lou_2", event) }
        // The sheet names the username to confirm, with its game.
        val sheet = detail.supportFragmentManager.findFragmentByTag("JWMConfirmRegistrationPanelFragment")!!.requireView()
        assertTrue(viewTexts(sheet).toString(), "I confirm that lou_rbx is my Roblox username and agree to the terms of service" in viewTexts(sheet))
    }

    @Test
    fun thePlayGameRowsTapIsReported() {
        hostEvent()
        SignedInStart.signIn(server, "max_2")
        val detail = openFeatured(openEventsTab())
        val event = detail.intent.getStringExtra("JWM_Event_ID")!!
        // A Roblox event's detail lists the play-game row; its tap is reported.
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { "Play game" in rowTexts(list) }
        // The row's icon stands before its text, not under it.
        val play = rowWhere(list) { "Play game" in viewTexts(it) }
        assertTrue(play.findViewById<View>(R.id.icon_image).right <= play.findViewById<View>(R.id.body_text).left)
        play.performClick()
        idleUntil { "event_play_game_button_tapped" in sentEvents("max_2", event) }
    }

    @Test
    fun theJoiningGuideRowOpensTheGuide() {
        hostEvent()
        SignedInStart.signIn(server, "oli_2")
        val detail = openFeatured(openEventsTab())
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { "Joining guide" in rowTexts(list) }
        rowWhere(list) { "Joining guide" in viewTexts(it) }.performClick()
        idleUntil { detail.supportFragmentManager.findFragmentByTag("JWMJoiningGuidePanelFragment") is JWMJoiningGuidePanelFragment }
    }

    /** The featured row's card of [event] (the stand-in features the earliest events), tapped: its detail, once loaded. */
    private fun openFeaturedEvent(main: MainTabsActivity, name: String, event: String): JWMEventDetailActivity {
        featuredCard(main)
        val row = allViews(main.window.decorView).filterIsInstance<UpcomingRowView>().single()
        val index = featured(name).indexOf(event)
        row.scrollToPosition(index)
        ShadowLooper.idleMainLooper()
        row.layoutManager!!.findViewByPosition(index)!!.findViewById<View>(R.id.image_view).performClick()
        val detail = next(main, JWMEventDetailActivity::class.java)
        assertEquals(event, detail.intent.getStringExtra("JWM_Event_ID"))
        idleUntil { detail.findViewById<View>(R.id.feed_item_heart_button) != null }
        return detail
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDetailShowsTheEventsPictureInItsPlayer() {
        val png = SignedInStart.starPng
        val (_, event) = hostEvent(System.currentTimeMillis() + 10 * 60 * 1000L, png = png)
        SignedInStart.signIn(server, "amy_2")
        val detail = openFeaturedEvent(openEventsTab(), "amy_2", event)
        // The event's post has no video, so the player above the countdown shows its picture (a red square) in place of the video view.
        val player = detail.supportFragmentManager.fragments.filterIsInstance<VideoPlayerFragment>().single().binding
        val centre = { (player.imageView.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } }
        idleUntil { centre() == 0xFFE65050.toInt() }
        assertEquals(listOf(true, false), listOf(player.imageView.isShown, player.videoView.isShown))
    }

    @Test
    fun aLongAboutTextIsShownInFullFromItsSeeMoreLink() {
        // Its own words hold "See more" too: the link is on the one that closes the folded text.
        val about = "See more of us. " + "Bring your best build. ".repeat(7).trim()
        val (_, event) = hostEvent(System.currentTimeMillis() + DAY - 60 * 60 * 1000L, about)
        SignedInStart.signIn(server, "pam_2")
        val detail = openFeaturedEvent(openEventsTab(), "pam_2", event)
        // Past 100 characters the About text is cut short, ending in its See more link, which shows it whole.
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { about.take(100) + "... See more" in rowTexts(list) }
        val text = rowWhere(list) { it is TextItemView }.findViewById<TextView>(R.id.text_view)
        (text.text as Spanned).getSpans(text.text.length - 1, text.text.length, ClickableSpan::class.java).single().onClick(text)
        idleUntil { about + "\nSee less" in rowTexts(list) }
    }
}
