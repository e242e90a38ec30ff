package com.evnofen.feature.gwm

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.evnofen.common.features.feed.options.FeedItemActionsDialogActivity
import com.evnofen.common.features.viewholders.HeaderView
import com.evnofen.common.features.parentemail.add.JWMParentEmailActivity
import backend.Backend
import backend.BackendRule
import com.evnofen.feature.gwm.confirmregistration.ConfirmGameDialogFragment
import com.evnofen.feature.gwm.confirmregistration.EvdaZoRegisterDialogActivity
import com.evnofen.feature.gwm.permissiondenied.PermissionDeniedActivity
import com.evnofen.feature.gwm.views.TextItemView
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.create.CreateActivity
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.DeviceNoon
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import testing.find
import testing.pressKeyboardAction
import testing.composeTexts
import testing.shownTexts
import testing.viewTexts

/**
 * The events tab as the program joins it: the main tabs' events tab lists the calendar that the
 * stand-in holds (events are a group's feed items posted with an event time), a tapped event opens
 * its detail screen, and its register button registers, once the game's permission and username
 * are on record, through the confirmation sheet (a refusal for want of permission opens the
 * permission-denied screen; on a tablet the tablet's detail screen opens). The detail lists the event's day, game, About
 * text (a web address in it opens in the browser once confirmed, a game's link the installed game, or says it is not installed) and comments, and takes a new comment (its post's comment
 * button opens the creation tool for one); its view is
 * reported to the stand-in's analytics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class EventsTabTest {

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private var shift = 0L
        /** Its clock can be set back, so that the host's account is old enough to create a group. */
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + shift }))
        /** The group and event that the tests share (the stand-in lives as long as the class). */
        private var hosted: Pair<String, String>? = null
        /** The hosted event's About text, with a web address in it. */
        private const val ABOUT = "Come and jam: https://jam.example/rules or play: roblox://placeId=1818"
    }

    @get:Rule val noon = DeviceNoon()

    private val backend get() = server.backend

    private fun token(name: String) = backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") })
        .jsonObject["sessionToken"]!!.jsonPrimitive.content

    private fun userId(name: String) = backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") })
        .jsonObject["userId"]!!.jsonPrimitive.content

    /** A host (made two days ago), its group, and a Roblox event in it tomorrow; the group's and the event's ids. */
    private fun hostEvent(): Pair<String, String> = hosted ?: run {
        val host = "host_1"
        shift = -2 * DAY
        backend.call("POST", "users", body = buildJsonObject { put("username", host); put("password", "secret") })
        shift = 0
        val token = token(host)
        val group = backend.call("POST", "communities", token, buildJsonObject { put("name", "jamclub"); put("category", "music") })
            .jsonObject["id"]!!.jsonPrimitive.content
        val event = backend.call("POST", "users/${userId(host)}/postToFeed", token, buildJsonObject {
            put("title", "Jam night"); put("text", ABOUT); put("communityId", group); put("gameName", "Roblox")
            put("eventTimestamp", (System.currentTimeMillis() + DAY).toString())
        }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        (group to event).also { hosted = it }
    }

    private fun openEventsTab(): MainTabsActivity {
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_events).performClick()
        idleUntil { "Coming up: Roblox" in viewTexts(main.window.decorView) }
        return main
    }

    /** Opens the events tab, taps the first event and follows it to its detail screen, once that counts down to the event's start (tomorrow). */
    private fun openEvent(): JWMEventDetailActivity {
        val main = openEventsTab()
        main.findViewById<View>(R.id.image_view).performClick()
        return next(main, JWMEventDetailActivity::class.java).also { detail ->
            idleUntil { "23:" in viewTexts(detail.window.decorView) }
        }
    }

    /**
     * The texts of the detail's list, row by row as it is scrolled to each (the About header's are
     * Compose texts), of the rows that are shown with a height.
     */
    // The register button's sheet, with the game's username confirmed.
    private fun confirmRegistration(detail: JWMEventDetailActivity, checkSheet: Boolean = false) {
        detail.findViewById<View>(R.id.send_button).performClick()
        var sheet: View? = null
        idleUntil { (detail.supportFragmentManager.findFragmentByTag("JWMConfirmRegistrationPanelFragment") as? ConfirmGameDialogFragment)?.view?.also { sheet = it } != null }
        if (checkSheet) {
            // The sheet's check box stands beside its message, above Confirm, which stands above Cancel.
            val (check, message, confirm, cancel) = listOf(R.id.secondary_button, R.id.message_text, R.id.confirm_button, R.id.primary_button).map { sheet!!.findViewById<View>(it) }
            // (The sheet's window isn't laid out here: its content is laid out at a phone's width.)
            sheet!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            sheet!!.layout(0, 0, sheet!!.measuredWidth, sheet!!.measuredHeight)
            assertTrue(check.right <= message.left && maxOf(check.bottom, message.bottom) <= confirm.top && confirm.bottom <= cancel.top)
            assertEquals(listOf("Confirm", "Cancel"), listOf(confirm, cancel).map { (it as TextView).text.toString() })
            // The confirm text's link opens the terms of service.
            val text = (message as TextView).text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(message)
            val page = next(detail, StandardWebViewActivity::class.java)
            assertEquals(detail.getString(R.string.a_popjam_legal_links_tos_url), shadowOf(page.findViewById<WebView>(R.id.MainWebView)).lastLoadedUrl)
        }
        sheet!!.findViewById<View>(R.id.secondary_button).performClick()
        sheet!!.findViewById<View>(R.id.confirm_button).performClick()
    }

    private fun listedTexts(detail: JWMEventDetailActivity): List<String> {
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            val row = list.layoutManager!!.findViewByPosition(position)?.takeIf { it.isShown && it.height > 0 }
            when (row) {
                null -> emptyList()
                is HeaderView -> composeTexts(row)
                else -> shownTexts(row)
            }
        }
    }

    /** The analytics events that [name]'s app sent the stand-in about [event]: each name, with its area where it has one. */
    private fun sentEvents(name: String, event: String): List<String> {
        val user = userId(name)
        return backend.events().filter { it.jsonObject["session"]!!.jsonObject["userId"]!!.jsonPrimitive.content == user }
            .flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject["name"]!!.jsonPrimitive.content to it.jsonObject["data"]!!.jsonObject }
            .filter { (_, data) -> data["eventID"]?.jsonPrimitive?.content == event }
            .map { (name, data) -> listOfNotNull(name, data["area"]?.jsonPrimitive?.content).joinToString(":") }
    }

    @Test
    fun selectingTheEventsTabListsTheStandInsEvents() {
        hostEvent()
        SignedInStart.signIn(server, "ann_1")
        // The event's day list and the featured row name its host and its game.
        assertEquals(true, "host_1" in viewTexts(openEventsTab().window.decorView))
    }

    /** Dragged up to its end, the calendar brings its next page (ten events a page). */
    @Test
    fun draggingTheCalendarToItsEndBringsItsNextPage() {
        val (group, _) = hostEvent()
        // Eleven more of the host's events, one a day after the hosted one, the last a Minecraft one.
        (2..12).forEach { day ->
            backend.call("POST", "users/${userId("host_1")}/postToFeed", token("host_1"), buildJsonObject {
                put("title", "Day $day"); put("text", "Day $day"); put("communityId", group); put("gameName", if (day == 12) "Minecraft" else "Roblox")
                put("eventTimestamp", (System.currentTimeMillis() + day * DAY).toString())
            })
        }
        SignedInStart.signIn(server, "ann_days")
        val main = openEventsTab()
        val list = main.findViewById<View>(R.id.calendar_view).findViewById<RecyclerView>(R.id.item_list)
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        // A finger drags it up, left of the tabs' create button; at its end the next page follows.
        idleUntil {
            val time = SystemClock.uptimeMillis()
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0.9f, MotionEvent.ACTION_MOVE to 0.5f, MotionEvent.ACTION_UP to 0.1f))
                main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + list.width / 4f, at[1] + list.height * y, 0))
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            viewTexts(list).any { "Minecraft" in it }
        }
    }

    @Test
    fun tappingAnEventOpensItsDetail() {
        val (_, event) = hostEvent()
        SignedInStart.signIn(server, "bob_1")
        // The detail screen loads the event by the id it was opened with.
        assertEquals(event, openEvent().intent.getStringExtra("JWM_Event_ID"))
        // Its view is reported to the stand-in as the event detail's.
        idleUntil { "area_viewed:event_detail" in sentEvents("bob_1", event) }
    }

    @Test
    fun aTappedEventIsReportedWithWhatWasTapped() {
        val (_, event) = hostEvent()
        SignedInStart.signIn(server, "kim_1")
        openEvent()
        // The tap reports the event (the first of its day, so the hero) and what was tapped: a plain card, neither featured nor hero.
        val tapped = {
            backend.events().filter { it.jsonObject["session"]!!.jsonObject["userId"]!!.jsonPrimitive.content == userId("kim_1") }
                .flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
                .firstOrNull { it["name"]!!.jsonPrimitive.content == "jam_event_tapped" }?.get("data")?.jsonObject
        }
        idleUntil { tapped() != null }
        assertEquals(listOf(event, "true", "false", "false"),
            listOf("eventID", "isHero", "tappedFeatured", "tappedHero").map { tapped()!![it]!!.jsonPrimitive.content })
    }

    @Test
    fun theDetailListsTheEventsDayGameAboutAndComments() {
        val (_, event) = hostEvent()
        backend.call("POST", "users/${userId("host_1")}/comment", token("host_1"), buildJsonObject { put("feedItemId", event); put("text", "See you there") })
        SignedInStart.signIn(server, "eve_1")
        val detail = openEvent()
        // Below the countdown, the event's rows: its day and game, the About header and text, and its comments.
        idleUntil { "See you there" in listedTexts(detail) }
        assertEquals(true, listedTexts(detail).containsAll(listOf("Tomorrow", "Roblox", "About", ABOUT, "See you there")))
        // The day, in the link colour, reads against the screen behind it.
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        val day = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            list.layoutManager!!.findViewByPosition(position)?.let { row -> allViews(row).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Tomorrow" } }
        }
        val behind = (detail.window.decorView.background as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast(day.currentTextColor, behind) >= 3.0)
    }

    /** Taps the link of the About text that reads [address] and waits for the question it asks first. */
    private fun tapAboutLink(detail: JWMEventDetailActivity, address: String) {
        idleUntil { ABOUT in listedTexts(detail) }
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        val about = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            (list.layoutManager!!.findViewByPosition(position) as? TextItemView)?.let { find(it, ABOUT) }
        } as TextView
        val text = about.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == address }.onClick(about)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** As [user], taps the About text's link that reads [address] and confirms its question: what the detail started. */
    private fun startedOnceConfirmed(user: String, address: String): List<Intent> {
        hostEvent()
        SignedInStart.signIn(server, user)
        val detail = openEvent()
        tapAboutLink(detail, address)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        return generateSequence { shadowOf(detail).nextStartedActivity }.toList()
    }

    @Test
    fun aWebAddressInTheAboutTextOpensInTheBrowserOnceConfirmed() {
        // The address is a link; its tap asks first, and the answer opens it.
        val started = startedOnceConfirmed("lia_1", "https://jam.example/rules")
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.dataString == "https://jam.example/rules" })
    }

    @Test
    fun aGameLinkInTheAboutTextOpensTheInstalledGameOnceConfirmed() {
        // The game's app, with its launcher activity.
        val game = ComponentName("com.roblox.client", "com.roblox.client.startup.ActivitySplash")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = game.packageName })
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val started = startedOnceConfirmed("gil_1", "roblox://placeId=1818")
        // The game gets the link itself (lower-cased), in a task of its own.
        assertTrue(started.any {
            it.component == game && it.action == Intent.ACTION_VIEW && it.dataString == "roblox://placeid=1818" &&
                it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0
        })
    }

    @Test
    fun aGameLinkInTheAboutTextSaysWhenTheGameIsNotInstalled() {
        hostEvent()
        SignedInStart.signIn(server, "ned_1")
        tapAboutLink(openEvent(), "roblox://placeId=1818")
        assertEquals(true, "Roblox is not installed on this device." in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun theEventsPostIsLikedFromTheDetail() {
        val (_, event) = hostEvent()
        SignedInStart.signIn(server, "gus_1")
        val detail = openEvent()
        // The event's post heads the list; its heart likes it.
        idleUntil { detail.findViewById<View>(R.id.feed_item_heart_button) != null }
        detail.findViewById<View>(R.id.feed_item_heart_button).performClick()
        val lookUp = { backend.call("POST", "feedItems/lookUp", token("gus_1"), buildJsonObject { put("ids", JsonArray(listOf(JsonPrimitive(event)))) }) }
        idleUntil { lookUp().jsonObject["feedItems"]!!.jsonArray.single().jsonObject["selfLiked"]!!.jsonPrimitive.content == "true" }
    }

    @Test
    fun theEventsPostIsReportedFromItsOptions() {
        hostEvent()
        SignedInStart.signIn(server, "hal_1")
        val detail = openEvent()
        // The post's options offer a report (it is another user's post), which asks to confirm;
        // the stand-in's answer shows the done dialog.
        idleUntil { detail.findViewById<View>(R.id.feed_item_more_options) != null }
        detail.findViewById<View>(R.id.feed_item_more_options).performClick()
        val options = next(detail, FeedItemActionsDialogActivity::class.java)
        options.findViewById<View>(R.id.reportButton).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog() as Dialog
        confirm.findViewById<View>(R.id.ok_button).performClick()
        idleUntil { ShadowDialog.getLatestDialog().let { it !== confirm && it?.isShowing == true } }
    }

    @Test
    fun theEventsPostsCommentButtonOpensTheCreationToolForAComment() {
        noon.set()
        val (_, event) = hostEvent()
        SignedInStart.signIn(server, "mia_1")
        val detail = openEvent()
        // Within posting hours, the post's comment button (its reply button, where that is the one shown)
        // opens the creation tool for a comment on the event's post.
        idleUntil { detail.findViewById<View>(R.id.feed_item_heart_button) != null }
        listOf(R.id.feed_item_comment_button, R.id.feed_item_reply_button).map { detail.findViewById<View>(it) }.single { it.isShown }.performClick()
        assertEquals(event, next(detail, CreateActivity::class.java).intent.getStringExtra("OPTIONAL_FEED_ITEM_ID"))
    }

    @Test
    fun aCommentTypedOnTheDetailIsPostedToTheEvent() {
        noon.set()
        val (_, event) = hostEvent()
        SignedInStart.signIn(server, "fay_1")
        val detail = openEvent()
        val input = detail.findViewById<View>(R.id.comment_input)
        input.findViewById<EditText>(R.id.edit_text).apply { requestFocus(); setText("Count me in") }
        val send = input.findViewById<View>(R.id.submit_button_icon)
        idleUntil { send.isEnabled }
        send.performClick()
        // The first post asks to confirm the safety notice.
        SignedInStart.confirmDialog()
        val comments = { backend.call("GET", "feedItems/$event/comments", token("fay_1")).jsonObject["comments"]!!.jsonArray.map { it.jsonObject["text"]!!.jsonPrimitive.content } }
        idleUntil { "Count me in" in comments() }
        idleUntil { "Count me in" in listedTexts(detail) }
    }

    /** Signs in a member of the event's group, with the game's permission granted and its username stored, and opens the event. */
    /** The registration dialog of [name], a member, and the texts of the event's comments. */
    private fun registrationDialogOf(name: String): Pair<Activity, () -> List<String>> {
        val (_, event) = hostEvent()
        val detail = openEventAsMember(name)
        confirmRegistration(detail)
        return next(detail, EvdaZoRegisterDialogActivity::class.java) to
            { backend.call("GET", "feedItems/$event/comments", token(name)).jsonObject["comments"]!!.jsonArray.map { it.jsonObject["text"]!!.jsonPrimitive.content } }
    }

    private fun openEventAsMember(name: String): JWMEventDetailActivity {
        val (group, _) = hostEvent()
        SignedInStart.signIn(server, name)
        val id = userId(name)
        val token = token(name)
        backend.call("POST", "users/$id/communities", token, buildJsonObject { put("communityIds", JsonArray(listOf(JsonPrimitive(group)))) })
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })
        backend.call("POST", "users/$id/kv", token, buildJsonObject { put("key", "RobloxID"); put("value", "${name}_rbx") })
        return openEvent()
    }

    @Test
    fun registeringForAnEventIsSentAndShown() {
        val (_, event) = hostEvent()
        val detail = openEventAsMember("cat_1")
        val cat = userId("cat_1")
        val token = token("cat_1")
        // The register button asks to confirm the game's username; confirmed, it registers and opens the registration dialog.
        confirmRegistration(detail)
        val dialog = next(detail, EvdaZoRegisterDialogActivity::class.java)
        assertEquals(listOf("Close", "Post"), listOf(R.id.action_button, R.id.confirm_button).map { dialog.findViewById<TextView>(it).text.toString() })
        val registered = backend.call("GET", "users/$cat/calendar-events", token, query = mapOf("filters[registered]" to "true"))
        assertEquals(listOf(event), registered.jsonObject["records"]!!.jsonArray.map { it.jsonObject["id"]!!.jsonPrimitive.content })

        // The registration's comment: a tapped suggestion (the stand-in's /config/JWMSuggestions) fills the input and is posted.
        val list = dialog.findViewById<RecyclerView>(R.id.list_view)
        idleUntil { "Love it" in viewTexts(list) }
        // The suggestions stand above the comment input, not over it.
        assertTrue(list.bottom <= dialog.findViewById<View>(R.id.search_input).top)
        allViews(list).filterIsInstance<TextView>().first { it.text.toString() == "Love it" }.performClick()
        assertEquals("Love it", dialog.findViewById<EditText>(R.id.search_input).text.toString().substringBefore(" @"))
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        val comments = { backend.call("GET", "feedItems/$event/comments", token).jsonObject["comments"]!!.jsonArray.map { it.jsonObject["text"]!!.jsonPrimitive.content } }
        idleUntil { comments().any { it.startsWith("Love it") } }
    }

    /** A keyboard's Enter key (its down and up, as they reach the focused field) posts the registration's comment once. */
    @Test
    fun theEnterKeyPostsTheRegistrationsCommentOnce() {
        val (dialog, comments) = registrationDialogOf("dot_1")
        dialog.findViewById<EditText>(R.id.search_input).apply { requestFocus(); setText("See you there") }
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_ENTER)) }
        idleUntil { "See you there" in comments() }
        // (A second post would be in flight by now.)
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        assertEquals(1, comments().count { it == "See you there" })
    }

    /** The soft keyboard's action key in the registration dialog's comment field posts it, as the listener means. */
    @Test
    fun theKeyboardsActionKeyPostsTheRegistrationsComment() {
        val (dialog, comments) = registrationDialogOf("dot_2")
        pressKeyboardAction(dialog.findViewById<EditText>(R.id.search_input).apply { setText("Count me in") })
        idleUntil { "Count me in" in comments() }
    }

    @Test
    fun aRegistrationThatTheStandInRefusesForWantOfPermissionOpensThePermissionDeniedScreen() {
        hostEvent()
        SignedInStart.signIn(server, "ida_1")
        val ida = userId("ida_1")
        val token = token("ida_1")
        // The game's permission and username on record, but not a member of the event's group: the stand-in refuses.
        backend.call("PUT", "users/$ida/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })
        backend.call("POST", "users/$ida/kv", token, buildJsonObject { put("key", "RobloxID"); put("value", "ida_rbx") })
        val detail = openEvent()
        confirmRegistration(detail, checkSheet = true)
        // Its answer (insufficient permissions) opens the permission-denied screen, not the registration's dialog.
        next(detail, PermissionDeniedActivity::class.java)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletATappedEventOpensTheTabletDetail() {
        hostEvent()
        SignedInStart.signIn(server, "jay_1")
        val main = openEventsTab()
        main.findViewById<View>(R.id.image_view).performClick()
        val detail = next(main, JWMEventDetailActivityTablet::class.java)
        idleUntil { "23:" in viewTexts(detail.window.decorView) }
    }

    @Test
    fun withoutTheGamesPermissionRegisteringAsksForAParentsEmail() {
        hostEvent()
        SignedInStart.signIn(server, "dan_1")
        val detail = openEvent()
        // Without the game's permission (nor a verified account) the register button opens the
        // permission-denied screen; its button asks for a parent's email, which requests the permission.
        detail.findViewById<View>(R.id.send_button).performClick()
        val denied = next(detail, PermissionDeniedActivity::class.java)
        // Its title and message name the event's game.
        assertEquals(emptyList<String>(), listOf("Permission denied for Roblox", "Ask a parent or guardian to let you link your Roblox account.") - viewTexts(denied.window.decorView).toSet())
        // The title stands above the message, not over it.
        idleUntil { denied.findViewById<View>(R.id.hint_text).height > 0 }
        assertTrue(denied.findViewById<View>(R.id.name_text).bottom <= denied.findViewById<View>(R.id.hint_text).top)
        denied.findViewById<View>(R.id.headline_text).performClick()
        val email = next(denied, JWMParentEmailActivity::class.java)
        // The form's note stands above the email input, not over it.
        idleUntil { email.findViewById<View>(R.id.input).height > 0 }
        assertTrue(email.findViewById<View>(R.id.subtitle_text).bottom <= email.findViewById<View>(R.id.input).top)
        email.findViewById<EditText>(R.id.input).setText("parent@example.com")
        email.findViewById<View>(R.id.button).performClick()
        val dan = userId("dan_1")
        idleUntil { "parentEmail" in backend.call("GET", "users/$dan/permissions", token("dan_1")).jsonObject }
        assertEquals("{\"CollectRobloxID\":true,\"parentEmail\":\"parent@example.com\"}",
            backend.call("GET", "users/$dan/permissions", token("dan_1")).toString())
    }
}
