/*
 * Signs a user in on the BackendRule server and opens the main tabs, then builds
 * ChooseAvatarActivity straight from an intent. The test waits for the real avatars to replace the
 * placeholder list, picks the first one and presses OK. The next screen must be
 * FindFriendsActivity.
 */
package com.evnofen.feature.signon.avatar

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.list.IntListAdapter
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.find_friends.FindFriendsActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/** The choose-avatar screen, started by its own intent (nothing in the program opens it), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ChooseAvatarActivityTest {
    /**
     * One server per class, shared by its tests.
     */
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @Test
    fun theStandInsAvatarsShowAndAPickGoesOnToFindFriends() {
        SignedInStart.signIn(server, "ann_av")
        val main = SignedInStart.openMainTabs()
        val avatars = Robolectric.buildActivity(ChooseAvatarActivity::class.java, Intent(main, ChooseAvatarActivity::class.java)).setup().get()
        val list = avatars.findViewById<View>(R.id.avatar_list).findViewById<RecyclerView>(R.id.recycler_view)
        // IntListAdapter is the placeholder list shown while there are no avatars, so the wait
        // lasts until a real adapter holds items.
        idleUntil { list.adapter?.itemCount ?: 0 > 0 && list.adapter !is IntListAdapter }
        // A manual measure and layout (1000 × 2000) makes the list create the holder at position
        // 0. Without it, the lookup below returns null and !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.avatar_image).performClick()
        avatars.findViewById<View>(R.id.ok_button).performClick()
        next(avatars, FindFriendsActivity::class.java)
    }
}
