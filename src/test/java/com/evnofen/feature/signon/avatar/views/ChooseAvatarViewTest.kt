/*
 * Tests ChooseAvatarView on its own. It is inflated under an AppCompat light theme, given a
 * Recorder interactor and bound, then rendered from AvatarViewState values. An empty state swaps
 * in IntListAdapter placeholders and hides OK. A filled state uses AvatarListAdapter with one row
 * per link and shows OK. OK reports the state's selectedAvatar through onAvatarSelected. Tapping
 * an avatar image reports its id through onItemSelected.
 */
package com.evnofen.feature.signon.avatar.views

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Link
import app.avatar.list.AvatarListAdapter
import app.avatar.list.IntListAdapter
import app.mvi.inflateLayout
import app.state2.AvatarState
import app.viewstate.AvatarViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.ViewIds
import signonresources.LayoutIds

@RunWith(RobolectricTestRunner::class)
class ChooseAvatarViewTest {

    /**
     * A minimal Link with no pack, whose url is built from the id.
     */
    private class AvatarLink(override val id: String) : Link {
        override val packId: String? = null
        override val packName: String? = null
        override val url: String? = "https://example.invalid/$id.png"
    }

    /**
     * Keeps every selection and every tap in call order; refresh is ignored.
     */
    private class Recorder : BaseAvatarView.Interactor {
        val selected = mutableListOf<Link?>()
        val tapped = mutableListOf<String>()
        override fun onRefresh() {}
        override fun onAvatarSelected(link: Link?) { selected += link }
        override fun onItemSelected(id: String) { tapped += id }
    }

    private fun chooseView(interactor: Recorder): ChooseAvatarView {
        // bind() runs last, after the layout is inflated and the interactor is set.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        return ChooseAvatarView(context, null).apply {
            inflateLayout(LayoutIds.chooseAvatarView)
            this.interactor = interactor
            bind()
        }
    }

    /**
     * Looked up again on each call, because a render can swap the list's adapter.
     */
    private fun ChooseAvatarView.list() =
        findViewById<View>(ViewIds.avatarList).findViewById<RecyclerView>(ViewIds.recyclerView)

    @Test
    fun okReportsTheSelectedAvatar() {
        val recorder = Recorder()
        val view = chooseView(recorder)
        val avatars = listOf(AvatarLink("a1"), AvatarLink("a2"))
        // avatars[1] is selected, so OK must report "a2" exactly once.
        view.render(AvatarViewState(AvatarState(avatars = avatars, selectedAvatar = avatars[1])))

        assertTrue(view.list().adapter is AvatarListAdapter)
        assertEquals(2, view.list().adapter!!.itemCount)
        assertEquals(View.VISIBLE, view.findViewById<View>(ViewIds.okButtonContainer).visibility)
        view.findViewById<View>(ViewIds.okButton).performClick()
        assertEquals(listOf<Link?>(avatars[1]), recorder.selected)
    }

    @Test
    fun emptyListShowsPlaceholdersAndHidesOk() {
        val view = chooseView(Recorder())
        view.render(AvatarViewState(AvatarState()))

        assertTrue(view.list().adapter is IntListAdapter)
        // An empty state shows 51 placeholder items, not zero.
        assertEquals(51, view.list().adapter!!.itemCount)
        assertEquals(View.GONE, view.findViewById<View>(ViewIds.okButtonContainer).visibility)
    }

    @Test
    fun tappingAnAvatarReportsItsId() {
        val recorder = Recorder()
        val view = chooseView(recorder)
        val avatars = listOf(AvatarLink("a1"), AvatarLink("a2"))
        view.render(AvatarViewState(AvatarState(avatars = avatars)))
        val adapter = view.list().adapter as AvatarListAdapter
        // Holder built by hand, as the list is never laid out. Position 0 binds "a1", and its
        // image click goes to onItemSelected, not onAvatarSelected.
        val holder = adapter.onCreateViewHolder(view.list(), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(ViewIds.avatarImage).performClick()

        assertEquals(listOf("a1"), recorder.tapped)
    }

    @Test
    fun theListTakesTouchesOnceLoadedAfterTwoEmptyRenders() {
        val view = chooseView(Recorder())
        view.render(AvatarViewState(AvatarState()))
        view.render(AvatarViewState(AvatarState()))
        // Two empty renders, then one avatar. Afterwards a down touch at (10, 10) must not be
        // intercepted by the list itself.
        view.render(AvatarViewState(AvatarState(avatars = listOf(AvatarLink("a1")))))

        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        assertFalse(view.list().onInterceptTouchEvent(down))
    }
}
