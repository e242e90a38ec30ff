/*
 * Drives the create group view model against proxy-backed group and validation sources, with a
 * store whose reducer changes only the create state. It then renders the resulting view state into
 * a real CreateGroupView. The fetchGroups callback keeps the latest create state, and each check
 * builds a fresh view state from it. The view model runs on Dispatchers.Unconfined, so the work it
 * launches starts at once on the test thread.
 */
package com.evnofen.feature.groups.create

import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.NameCheck
import app.alerts.model.NamedId
import app.alerts.query.FeedSelectors
import app.group.repository.GroupsDataSource
import app.reducer.ProfileMapReducer
import app.state2.CreateUCGroupState
import app.state2.MainState
import app.state2.UsernameStatus
import app.stickers.diff.StateDiffer
import app.validation.ValidationRepository
import app.viewstate.CreateGroupViewState
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import com.jalromex.popjam.R
import groups.CreateGroupViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore

/** The create group form: the view model's steps reach the form through the create state. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupViewTest {

    /**
     * A check here is always allowed and never reserved, so only availability decides whether a
     * name passes.
     */
    private class Category(override val id: String, override val name: String) : NamedId
    private class Check(override val available: Boolean) : NameCheck {
        override val allowed = true
        override val reserved = false
    }

    /**
     * Names that findByName reports as unavailable.
     */
    private val taken = setOf("Taken")

    /**
     * Java's proxy handler gets null args for a method with no parameters. This turns null into an
     * empty array so the answers can index args without a null check.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: arrayOf())
        } as T

    /**
     * Calls to any other method throw. This makes the test fail if the view model uses the source
     * in some other way.
     */
    private val groups = fake<GroupsDataSource> { name, args ->
        when (name) {
            "getMyGroups" -> listOf(Category("c1", "Music"), Category("c2", "Art"))
            "findByName" -> Check(available = args[0] !in taken)
            else -> error(name)
        }
    }
    /**
     * Every group name validates, so a refusal can only come from the availability check.
     */
    private val validation = fake<ValidationRepository> { name, _ ->
        check(name == "validateGroupName") { name }
        UsernameStatus.VALID
    }

    /**
     * Each action copies MainState with only createUcGroupState replaced by what ProfileMapReducer
     * returns for it.
     */
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { context ->
            { state, action -> state.copy(createUcGroupState = ProfileMapReducer().reduce(context)(state.createUcGroupState, action)) }
        },
        StateDiffer()
    )
    private val viewModel = CreateGroupViewModel(
        store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, groups, validation, FeedSelectors(store)
    )

    @Test
    fun aNamedCategorisedGroupWithACoverCanBeCreatedAndATakenNameShowsWhy() {
        var state: CreateUCGroupState? = null
        viewModel.fetchGroups("CREATED") { state = it }
        viewModel.start()
        viewModel.loadCategories()
        viewModel.setFilter(Category("c2", "Art"))
        viewModel.updateImage("CREATED", "https://example.org/cover.png")
        viewModel.updateName("Skaters")

        // The expected view state lists the options in the order the source gave them and uses the
        // chosen category's name as its handle. It is valid and may be created.
        val ready = CreateGroupViewState(state!!)
        assertEquals(listOf("Music", "Art"), ready.options.map { it.name })
        assertEquals("Art", ready.handle)
        assertEquals(ValidatedEditText.ValidationState.Valid, ready.validation)
        assertTrue(ready.isCanCreate)

        // The screen's theme (the manifest's): the form's text input layout needs a Material theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_MaterialComponents_Light_NoActionBar)
        val view = CreateGroupView(context, null)
        view.render(ready)
        val button = view.findViewById<View>(R.id.form_submit_button)
        assertTrue(button.isEnabled)

        // "Taken" is in taken, so findByName answers available = false. The view state then
        // carries the duplicated-name reason, and creating is refused.
        viewModel.updateName("Taken")
        val refused = CreateGroupViewState(state!!)
        assertEquals(R.string.validation_error_duplicated, refused.reasonIconRes)
        assertFalse(refused.isCanCreate)
        view.render(refused)
        val message = view.findViewById<android.widget.TextView>(R.id.form_hint_text)
        // Rendering the refused state fills the hint with the duplicate message, makes it visible
        // and disables the button.
        assertEquals("That name is already taken.", message.text.toString())
        assertEquals(View.VISIBLE, message.visibility)
        assertFalse(button.isEnabled)
    }
}
