/*
 * Builds the chat input activity with a group id extra and replaces its user search, group search
 * and post view models with fakes. Each fake appends one string per call to a shared list. The
 * tests call the activity's text callbacks directly and compare that list, so both the model that
 * was reached and the exact argument it received are checked.
 */
package com.evnofen.feature.chat.input

import android.content.Intent
import app.alerts.model.Group
import app.post2.PostActions
import app.state2.GroupSearchState
import app.state2.SearchState
import app.state2.UserSearchState
import groups.GroupSettings
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search2.UserSearchViewModel

/** Chat input: the typed text goes to the group's chat; "@" searches users and "/" searches groups. */
@RunWith(RobolectricTestRunner::class)
class ChatInputActivityTest {

    /**
     * JUnit creates a fresh test instance for each test, so this list starts empty every time.
     */
    private val calls = mutableListOf<String>()

    private val users = object : UserSearchViewModel {
        override fun search(term: String) { calls += "users:$term" }
        override fun cancelSearch() { calls += "users:cancel" }
        override fun clearResults() { calls += "users:clear" }
        override fun subscribeUsers(callback: (UserSearchState) -> Unit) = Unit
    }

    private val groups = object : GroupSettings {
        override val title = "groups"
        override fun search(term: String) { calls += "groups:$term" }
        override fun cancelSearch() { calls += "groups:cancel" }
        override fun clearResults() { calls += "groups:clear" }
        override fun loadSettings(callback: (GroupSearchState) -> Unit) = Unit
        override fun fetchGroup(groupId: String, param: (Group?) -> Unit) = Unit
        override fun subscribe(callback: (SearchState) -> Unit) = Unit
    }

    /**
     * get() returns the activity without driving its lifecycle. The fields are set on that bare
     * instance, and the tests call its methods directly.
     */
    private val activity = Robolectric.buildActivity(
        ChatInputActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ChatInputActivity::class.java).putExtra("groupId", "g1")
    ).get().also {
        it.userSearchViewModel = users
        it.groupSearchViewModel = groups
        // Any PostActions call is recorded as its name followed by its comma-joined arguments, and
        // it returns null; for example, postToChat("g1", "hello") becomes "postToChat:g1,hello".
        it.postViewModel = Proxy.newProxyInstance(
            PostActions::class.java.classLoader, arrayOf(PostActions::class.java)
        ) { _, method, args ->
            calls += "${method.name}:${args?.joinToString(",")}"
            null
        } as PostActions
    }

    @Test
    fun submittingPostsTheTextToTheGroupsChat() {
        activity.onSubmit("hello")
        assertEquals(listOf("postToChat:g1,hello"), calls)
    }

    @Test
    fun mentionAndGroupQueriesDropTheirLeadingSign() {
        activity.onTitleChanged("@ann")
        // onTitleChanged feeds user search and onDescriptionChanged feeds group search. The plain
        // "news" also reaches group search unchanged, and no cancel or clear call is recorded.
        activity.onDescriptionChanged("/news")
        activity.onDescriptionChanged("news")
        assertEquals(listOf("users:ann", "groups:news", "groups:news"), calls)
    }
}
