/*
 * Opens the invite sent confirmation and checks two things. Its toolbar shows the invite sent
 * title string, and its back button finishes the activity.
 */
package com.jalromex.popjam.ui.find_user

import android.view.View
import android.widget.TextView
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InviteSentActivityTest {

    @Test
    fun confirmationShowsItsTitleAndItsButtonGoesBack() {
        val activity = Robolectric.buildActivity(InviteSentActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.emoji_invite_sent_title),
            activity.findViewById<TextView>(R.id.toolbar_title).text.toString())

        activity.findViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }
}
