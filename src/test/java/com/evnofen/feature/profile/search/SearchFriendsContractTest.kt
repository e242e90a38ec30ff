/*
 * Checks `SearchFriendsContract`, which launches the friend search for a result and reads the
 * chosen user back. `createIntent` targets `SearchFriendsActivity` and copies the request's
 * `isInviteButtonHidden` into the "Is_Invite_Button_Hidden" extra. `parseResult` returns the user
 * from the "User" parcelable only when the result is OK and carries data; otherwise it returns
 * null. Both flag values are covered, each read with the opposite default, so a missing extra
 * would fail.
 */
package com.evnofen.feature.profile.search

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.User2
import app.contracts.SearchFriendsRequest
import com.evnofen.common.views.navigation.transfer.UserParcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** Picking a top friend from the profile: the search screen is opened and hands the chosen user back. */
@RunWith(RobolectricTestRunner::class)
class SearchFriendsContractTest {

    /**
     * A fake `User2` answering only `getId` and `getName`, enough to wrap in a `UserParcelable`.
     */
    private val user: User2 = fake("getId" to "u7", "getName" to "Ana")

    /**
     * One contract instance serves both tests; the tests call it without depending on any stored
     * state.
     */
    private val contract = SearchFriendsContract()

    @Test
    fun opensTheSearchScreenAndReturnsThePickedUser() {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), SearchFriendsRequest(isInviteButtonHidden = false))
        assertEquals(SearchFriendsActivity::class.java.name, intent.component?.className)
        // Read with default true, so getting false proves the extra was written with the request's
        // false.
        assertFalse(intent.getBooleanExtra("Is_Invite_Button_Hidden", true))

        // The search screen puts the picked user under "User" (onRowSelected).
        val picked = contract.parseResult(Activity.RESULT_OK, Intent().putExtra("User", UserParcelable(user)))
        // The parsed user carries the id and name of the parcelled fake.
        assertEquals("u7", picked?.id)
        assertEquals("Ana", picked?.name)
    }

    @Test
    fun cancelledOrEmptyResultPicksNobody() {
        // A cancelled result gives null even though it carries a user.
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, Intent().putExtra("User", UserParcelable(user))))
        // An OK result without an intent also gives null.
        assertNull(contract.parseResult(Activity.RESULT_OK, null))
        // Read with default false, so getting true proves that a hidden invite button was passed
        // through.
        assertTrue(contract.createIntent(ApplicationProvider.getApplicationContext(), SearchFriendsRequest(isInviteButtonHidden = true))
            .getBooleanExtra("Is_Invite_Button_Hidden", false))
    }
}
