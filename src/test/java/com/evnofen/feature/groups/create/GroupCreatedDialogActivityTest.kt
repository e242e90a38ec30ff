/*
 * Starts the group-created dialog with a parcelled group in its "group" extra. It then checks that
 * the body highlights the group's name with a single colour span and that the action button
 * finishes the activity.
 */
package com.evnofen.feature.groups.create

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import com.evnofen.feature.groups.GroupResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupCreatedDialogActivityTest {

    /**
     * The assertions read only the name "Skaters" from this positional parcel, and the image
     * points at a local file URL.
     */
    private val group = GroupParcelable(
        "g1", "Skaters", "file:///android_asset/none.png", null, null, null, 1, 0, null, null, 0, false, null, true, false,
        null, null, null, false, null, false,
    )

    @Test
    fun theNewGroupsNameIsHighlightedAndTheButtonClosesTheDialog() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), GroupCreatedDialogActivity::class.java)
            .putExtra("group", group)
        val activity = Robolectric.buildActivity(GroupCreatedDialogActivity::class.java, intent).setup().get()

        val body = activity.findViewById<TextView>(GroupResourceIds.emptyStateBody).text as Spanned
        // single() fails if the body carries no colour span or more than one.
        val span = body.getSpans(0, body.length, ForegroundColorSpan::class.java).single()
        // The highlight takes in the quote on each side of the name.
        assertEquals("“Skaters”", body.subSequence(body.getSpanStart(span), body.getSpanEnd(span)).toString())

        activity.findViewById<android.view.View>(GroupResourceIds.actionButton).performClick()
        assertTrue(activity.isFinishing)
    }
}
