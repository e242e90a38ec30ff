/*
 * Checks how `ProfileTargets.fromBundle` picks which profile to show from a Bundle. The keys rank
 * "userId" first, then "User_Name", then a "User" parcelable. A null or empty bundle gives
 * `Target.Empty`. Users are fakes that answer only `getId`.
 */
package com.evnofen.feature.profile

import android.os.Bundle
import app.alerts.model.User2
import com.evnofen.common.views.navigation.transfer.UserParcelable
import com.evnofen.feature.profile.ProfileTargets.Target
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** Which profile the profile screen shows, read from its arguments. */
@RunWith(RobolectricTestRunner::class)
class ProfileTargetsTest {

    /**
     * A fake `User2` whose `getId` returns [id].
     */
    private fun user(id: String): User2 = fake("getId" to id)

    @Test
    fun idWinsOverNameAndNameOverUser() {
        // All three keys are set at once, so each removal below exposes the next key in rank.
        val all = Bundle().apply {
            putString("userId", "u1")
            putString("User_Name", "ana")
            putParcelable("User", UserParcelable(user("u3")))
        }
        // With all keys present, the id alone decides the target.
        assertEquals(Target.WithId("u1"), ProfileTargets.fromBundle(all))

        all.remove("userId")
        val byName = ProfileTargets.fromBundle(all)
        assertEquals(Target.WithName("ana"), byName)
        // A profile opened by name takes its id from the user the name resolves to.
        (byName as Target.WithName).setUser(user("u9"))
        assertEquals("u9", byName.getId())

        all.remove("User_Name")
        val byUser = ProfileTargets.fromBundle(all)
        // Without id or name, the parcelable user decides, and the target's id is that user's id,
        // "u3".
        assertTrue(byUser is Target.WithUser)
        assertEquals("u3", byUser.getId())
    }

    @Test
    fun noArgumentsShowNobody() {
        // `assertSame` checks identity, so both a null bundle and an empty bundle must return the
        // single `Empty` instance.
        assertSame(Target.Empty, ProfileTargets.fromBundle(null))
        assertSame(Target.Empty, ProfileTargets.fromBundle(Bundle()))
    }
}
