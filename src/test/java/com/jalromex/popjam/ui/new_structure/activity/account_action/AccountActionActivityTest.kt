/*
 * Opens the account disabled and account deleted screens and checks that each shows its reason
 * string. The disabled screen also shows no up arrow and does not finish on back.
 */
package com.jalromex.popjam.ui.new_structure.activity.account_action

import android.widget.TextView
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account disabled and deleted screens: each tells its reason, and back does not leave it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class AccountActionActivityTest {

    /**
     * A backend rule is shared by the class for app startup.
     */
    companion object {
        @get:ClassRule @JvmStatic val server = BackendRule()
    }

    @Test
    fun disabledAccountScreenTellsItsReasonAndKeepsTheUserThere() {
        val activity = Robolectric.buildActivity(AccountDisabledActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.account_disabled),
            activity.findViewById<TextView>(R.id.mReasonText).text.toString())
        // The DISPLAY_HOME_AS_UP bit is cleared, so the action bar shows no up arrow.
        assertFalse(activity.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)

        // Back leaves the disabled screen open.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun deletedAccountScreenTellsItsReason() {
        val activity = Robolectric.buildActivity(AccountDeletedActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.account_deleted),
            activity.findViewById<TextView>(R.id.mReasonText).text.toString())
    }
}
