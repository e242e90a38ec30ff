/*
 * Binds hand-built groups into a GroupDetailView and checks the card's buttons, icons and bio
 * through a binding of its first child. Each interactor callback is recorded as a string in taps.
 * In GroupDetailViewState the second argument is the viewer id compared against the group's owner,
 * and the third is the onboarding flag.
 */
package com.evnofen.feature.groups.feed

import android.view.View
import app.alerts.model.Group
import app.copy.CopiedGroup
import app.groups.databinding.GroupDetailsCardBinding
import app.viewstate.GroupDetailViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The group card: membership from the join time, the join tap reports it, the owner may edit, onboarding hides the bio. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailViewTest {

    /**
     * Each callback appends one entry, so the list keeps the order of the taps.
     */
    private val taps = mutableListOf<String>()
    private val view = GroupDetailView(RuntimeEnvironment.getApplication(), null).also {
        it.interactor = object : GroupDetailView.GroupDetailInteractor {
            override fun onGroupToggled(group: Group, isMember: Boolean) { taps += "toggle:${group.id}:$isMember" }
            override fun onBadgesClicked(group: Group) { taps += "badges:${group.id}" }
            override fun onPlayGame(group: Group, link: String) { taps += "play:$link" }
            override fun onEditAvatar(group: Group) { taps += "edit:${group.id}" }
        }
    }
    /**
     * The view's first child is the card, so its controls can be read and clicked directly.
     */
    private val card = GroupDetailsCardBinding.bind(view.getChildAt(0))

    /**
     * A non-null joinedAt also sets the joined flag. The default owner "owner" differs from the
     * viewer id "me" used in the tests.
     */
    private fun group(joinedAt: Long?, owner: String = "owner", bio: String? = "About us", links: Map<String, String>? = null) = CopiedGroup(
        "g1", "Cats", null, null, owner, null, 1200, 0, joinedAt, null, 0,
        false, joinedAt != null, null, false, bio, null, links, false, null, true,
    )

    @Test
    fun aJoinedGroupShowsAsMemberAndTheTapReportsIt() {
        // The viewer is a member but not the owner, and onboarding is off.
        view.bind(GroupDetailViewState(group(joinedAt = 500L), "me", false))
        assertTrue(card.tertiaryButton.isSelected)
        assertEquals(View.VISIBLE, card.secondaryButton.visibility)
        card.tertiaryButton.performClick()
        card.secondaryButton.performClick()
        // The toggle reports the current membership, true here, and the badges tap reports the
        // group id.
        assertEquals(listOf("toggle:g1:true", "badges:g1"), taps)
        // Only the owner gets the avatar's edit icon.
        assertEquals(View.INVISIBLE, card.closeIcon.visibility)
        assertEquals(View.VISIBLE, card.descriptionText.visibility)
        assertEquals("About us", card.descriptionText.text.toString())
    }

    @Test
    fun anOwnerWhoHasNotJoinedMayEditAndOnboardingHidesTheBio() {
        // The viewer owns the group but has not joined, and onboarding is on. So the edit icon
        // shows while the bio and the badges button are gone.
        view.bind(GroupDetailViewState(group(joinedAt = null, owner = "me"), "me", true))
        assertFalse(card.tertiaryButton.isSelected)
        assertEquals(View.VISIBLE, card.closeIcon.visibility)
        assertEquals(View.GONE, card.descriptionText.visibility)
        assertEquals(View.GONE, card.secondaryButton.visibility)
        card.closeIcon.performClick()
        card.tertiaryButton.performClick()
        assertEquals(listOf("edit:g1", "toggle:g1:false"), taps)
    }

    @Test
    fun duringOnboardingAMembersPlayButtonStillOpensTheGroupsGame() {
        // A member with a "game" link during onboarding: the play button stays visible and passes
        // that link on.
        view.bind(GroupDetailViewState(group(joinedAt = 500L, links = mapOf("game" to "https://game.example")), "me", true))
        assertEquals(View.VISIBLE, card.primaryButton.visibility)
        card.primaryButton.performClick()
        assertEquals(listOf("play:https://game.example"), taps)
    }
}
