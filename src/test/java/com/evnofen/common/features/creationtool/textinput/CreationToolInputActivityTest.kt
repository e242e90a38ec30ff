/*
 * Drives the creation tool's text input screen through its public contract under Robolectric. Each
 * collaborator is replaced by an anonymous fake that only appends a tag to the shared calls list.
 * The @Before method installs an injector in HiltActivityApp, so every launched screen receives
 * these fakes, and launch builds the start intent with the contract itself. Tests then read the
 * calls the screen made or the result the contract parses back, and one test checks parseResult
 * directly without a screen.
 */
package com.evnofen.common.features.creationtool.textinput

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Group
import app.state2.GroupSearchState
import app.state2.SearchState
import app.state2.TextInputState
import app.state2.UserGroupsState
import app.state2.UserSearchState
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import groups.GroupEditor
import groups.GroupSettings
import groups.UpdateGroupActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search2.UserSearchViewModel
import testing.HiltActivityApp
import textinput.TextDrawerPresenter

/** The creation tool's text input: launched through its contract, it returns the typed text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class CreationToolInputActivityTest {

    /**
     * Each fake appends here, as "owner.method" or "owner.method:argument", so tests can assert
     * which calls happened and in what order. JUnit makes a new test instance for each test, so
     * the list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    /**
     * subscribe never invokes its callback, so the screen never receives a TextInputState from
     * this fake.
     */
    private val text = object : TextDrawerPresenter {
        override fun subscribe(callback: (TextInputState) -> Unit) { calls += "text.subscribe" }
        override fun unsubscribe() { calls += "text.unsubscribe" }
        override fun start() { calls += "text.start" }
        override fun submitText(text: String) { calls += "text.submit:$text" }
    }
    /**
     * subscribeUsers records nothing and never calls back, so it never shows up in assertions.
     */
    private val users = object : UserSearchViewModel {
        override fun search(term: String) { calls += "users.search:$term" }
        override fun cancelSearch() { calls += "users.cancel" }
        override fun clearResults() { calls += "users.clear" }
        override fun subscribeUsers(callback: (UserSearchState) -> Unit) {}
    }
    /**
     * loadSettings and fetchGroup ignore their callbacks, so no group search state or group
     * reaches the screen.
     */
    private val groups = object : GroupSettings {
        override val title = "Groups"
        override fun search(term: String) { calls += "groups.search:$term" }
        override fun cancelSearch() { calls += "groups.cancel" }
        override fun clearResults() { calls += "groups.clear" }
        override fun loadSettings(callback: (GroupSearchState) -> Unit) {}
        override fun fetchGroup(groupId: String, param: (Group?) -> Unit) {}
    }
    /**
     * Only save is recorded. The callbacks passed to setOnFailure, setOnFinished and
     * setOnGroupLoaded are dropped and never invoked.
     */
    private val userGroups = object : UpdateGroupActions {
        override fun setOnFailure(callback: (Throwable) -> Unit) {}
        override fun save() { calls += "userGroups.save" }
        override fun cancel() {}
        override fun setOnFinished(callback: () -> Unit) {}
        override fun setTitle(id: String) {}
        override fun edit() {}
        override fun load() {}
        override fun setOnGroupLoaded(callback: (UserGroupsState) -> Unit) {}
    }
    /**
     * group is null and result is an empty UserGroupsState. setName and save are recorded so tests
     * can see the start-up name and the save on exit.
     */
    private val selection = object : GroupEditor {
        override val group: Group? = null
        override val result = UserGroupsState()
        override fun setName(getString: String) { calls += "selection.setName:$getString" }
        override fun save() { calls += "selection.save" }
    }

    @Before
    fun wire() {
        // As DaggerAppComponent injects the screen, through the screen's own members injector.
        HiltActivityApp.inject = {
            object : ActivityComponent, GeneratedComponent, CreationToolInputInjector {
                /**
                 * Hands the five fakes to the screen through CreationToolInputMembersInjector. The
                 * pairing of each fake with an inject method here is exactly what the screen
                 * receives.
                 */
                override fun injectCreationToolInputActivity(arg0: CreationToolInputActivity) {
                    CreationToolInputMembersInjector.injectPermissionChecker(arg0, text)
                    CreationToolInputMembersInjector.injectConfigProvider(arg0, users)
                    CreationToolInputMembersInjector.injectResourceProvider(arg0, userGroups)
                    CreationToolInputMembersInjector.injectFirstRepository(arg0, selection)
                    CreationToolInputMembersInjector.injectSecondRepository(arg0, groups)
                }
            }
        }
    }

    /**
     * Starting the screen with the contract's createIntent means the test covers the same extras a
     * real caller sends. launchActivityForResult keeps the result code and data readable through
     * scenario.result after the screen finishes.
     */
    private fun launch(groupId: String?): ActivityScenario<CreationToolInputActivity> =
        ActivityScenario.launchActivityForResult(
            CreationToolInputContract().createIntent(ApplicationProvider.getApplicationContext(), groupId)
        )

    @Test
    fun submittedTextComesBackThroughTheContract() {
        val scenario = launch("g1")
        // With group id "g1" the screen names the selection "g1", starts the text presenter and
        // clears both search results. containsAll checks that these calls are present, not their
        // order.
        assertTrue(calls.containsAll(listOf("selection.setName:g1", "text.start", "users.clear", "groups.clear")))

        // onActivity runs on the main thread with the live screen, so onSubmit sets the result and
        // finishes as it would from the UI.
        scenario.onActivity { it.onSubmit("hello /news") }

        val result = CreationToolInputContract().parseResult(scenario.result.resultCode, scenario.result.resultData)
        // The submitted text comes back whole, with the "/news" tag kept, and the result's second
        // field is null.
        assertEquals(CreationToolInputResult("hello /news", null), result)
        // Every exit saves the group selection.
        assertTrue(calls.contains("selection.save"))
    }

    @Test
    fun closingGivesNoResult() {
        val scenario = launch(null)
        // With a null group id, setName is never called; the prefix check catches a call with any
        // argument.
        assertTrue(calls.none { it.startsWith("selection.setName") })

        scenario.onActivity { it.onClickClose() }

        // Closing yields RESULT_CANCELED, which parseResult turns into null rather than a result.
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        assertNull(CreationToolInputContract().parseResult(scenario.result.resultCode, scenario.result.resultData))
    }

    @Test
    fun mentionsAndGroupTagsSearchWithoutTheirMarker() {
        launch(null).onActivity {
            // Clearing drops the start-up calls, so the assertion below compares only the five
            // calls made by these lines, in order.
            calls.clear()
            it.onTitleChanged("@bob")
            it.onDescriptionChanged("/news")
            it.onTitleChanged(null)
            it.onDescriptionChanged(null)
            it.onTextChanged("hi @bob")
        }
        // Traced: "@bob" becomes users.search:bob and "/news" becomes groups.search:news, each
        // without its marker. A null title clears user results and a null description clears group
        // results. onTextChanged passes the whole text, marker kept, to the text presenter.
        assertEquals(
            listOf("users.search:bob", "groups.search:news", "users.clear", "groups.clear", "text.submit:hi @bob"),
            calls
        )
    }

    @Test
    fun aResultOtherThanOkIsDropped() {
        // A non-OK code drops even an intent that carries a result, and RESULT_OK with a null
        // intent also yields null, so a result needs both.
        val intent = Intent().putExtra("Creation_Tool_Input_Result", CreationToolInputResult("x", null))
        assertNull(CreationToolInputContract().parseResult(Activity.RESULT_CANCELED, intent))
        assertNull(CreationToolInputContract().parseResult(Activity.RESULT_OK, null))
    }
}
