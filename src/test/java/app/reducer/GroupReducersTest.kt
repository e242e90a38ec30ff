/*
 * Exercises three group reducers, each built from MainState. One handles a map of create-screen
 * drafts keyed by string, one handles the joined and official group lists, and one handles the
 * user's own group list. Draft actions carry their key, so actions for "CREATED" and "g" build
 * separate entries. The create helper folds a sequence of actions starting from an empty map, and
 * each test chains reducer outputs to follow one screen or list through several actions.
 */
package app.reducer

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.copy.LocalGroup
import app.state2.CreateUCGroupState
import app.state2.GroupState as GroupEntry
import app.state2.MainGroupState
import app.state2.MainState
import app.state2.UCGroupState
import app.state2.UCGroupsState
import app.state2.UCUserGroupsState
import app.state2.UserGroupsState
import app.state2.UsernameStatus
import app.state3.GroupState
import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class GroupReducersTest {

    private val main = MainState()
    private val createReducer = ProfileMapReducer().reduce(main)
    private val ucReducer = UcGroupReducer().reduce(main)
    private val listReducer = ListReducer().reduce(main)

    /**
     * Starts from an empty map on every call, so entries from earlier calls do not carry over.
     */
    private fun create(vararg actions: redux.Action) =
        actions.fold(emptyMap<String, CreateUCGroupState>()) { state, action -> createReducer(state, action) }

    @Test
    fun createScreenStepsBuildTheDraftUnderItsKey() {
        val created = LocalGroup(id = "g1", name = "Skaters")

        // Started creates the entry and the name update fills it; Submitting then stores the given
        // group and sets isSubmitting.
        val state = create(
            GroupState.Update.Started("CREATED"),
            GroupState.GroupActionState.UpdateNameAction("CREATED", "Skaters"),
            GroupState.Update.Submitting("CREATED", created),
        )["CREATED"]!!
        assertEquals(created, state.group)
        assertTrue(state.isSubmitting)

        // Submitted on the existing entry clears isSubmitting and sets hasSubmitted.
        val done = createReducer(mapOf("CREATED" to state), GroupState.Update.Submitted("CREATED", created))["CREATED"]!!
        assertFalse(done.isSubmitting)
        assertTrue(done.hasSubmitted)
    }

    @Test
    fun aFailedCreateMapsTheServerMessageToAReason() {
        // A message of "UserTooNew" maps to USER_TOO_NEW, and a Failed action creates the entry
        // even with no earlier Started.
        val tooNew = create(GroupState.Failed("CREATED", RuntimeException("UserTooNew")))["CREATED"]!!
        assertEquals(CanCreateReasonValue.USER_TOO_NEW, tooNew.error)

        // Any other message, here sent through ErrorState, maps to GENERIC_ERROR.
        val other = create(GroupState.ErrorState("CREATED", RuntimeException("boom")))["CREATED"]!!
        assertEquals(CanCreateReasonValue.GENERIC_ERROR, other.error)

        // ResetErrorAction sets the error to null and keeps the entry.
        val cleared = createReducer(mapOf("CREATED" to other), GroupState.GroupActionState.ResetErrorAction("CREATED"))
        assertNull(cleared["CREATED"]!!.error)
    }

    @Test
    fun nameCheckProcessesThenKeepsTheValidatedOutput() {
        // UpdateInput stores the typed text, and Start marks the name check as processing.
        val checking = create(
            GroupState.UpdateInput("g", "Sk"),
            GroupState.Start("g", "u1", "Sk"),
        )["g"]!!.nameState
        assertEquals("Sk", checking.input)
        assertTrue(checking.isProcessing)

        // A later OutputValidated clears the error that OutputError set and keeps the status.
        val validated = create(
            GroupState.OutputError("g", RuntimeException()),
            GroupState.OutputValidated("g", UsernameStatus.VERIFYING),
        )["g"]!!.nameState
        assertEquals(UsernameStatus.VERIFYING, validated.output)
        assertNull(validated.error)
    }

    @Test
    fun eligibilityCheckIsClosedWhileLoadingAndTakesTheResult() {
        // While the eligibility check is loading, canCreate reads false.
        val loading = create(GroupState.GroupActionState.KeyedGroupAction.StartGroupAction("g"))["g"]!!
        assertTrue(loading.ucGroupCreationEligibility.isLoading)
        assertFalse(loading.ucGroupCreationEligibility.canCreate)

        // CreateCheckSuccess with true sets canCreate and ends loading.
        val allowed = createReducer(
            mapOf("g" to loading),
            GroupState.GroupActionState.KeyedGroupAction.CreateCheckSuccess("g", true, null, null),
        )["g"]!!.ucGroupCreationEligibility
        assertTrue(allowed.canCreate)
        assertFalse(allowed.isLoading)
    }

    @Test
    fun joiningAGroupAddsItToMineAndFlipsItInTheOtherLists() {
        val group = LocalGroup(id = "g1", isMember = false, memberCount = 2)
        val old = UCGroupsState(officialGroups = UCUserGroupsState(groups = listOf(UCGroupState(group, false))))

        // The flag false says the group is not joined yet, so this toggle joins it.
        val joined = ucReducer(old, GroupState.ToggleState.ToggleUpdate(group, false))

        assertEquals(listOf("g1"), joined.myGroups.groups.map { it.group.id })
        val official = joined.officialGroups.groups.single()
        assertTrue(official.isJoined)
        // Joining raises the member count from 2 to 3 and marks the official entry as joined.
        assertEquals(3, official.group.memberCount)

        // Toggling with true leaves the group, and it drops out of myGroups.
        val left = ucReducer(joined, GroupState.ToggleState.ToggleUpdate(group, true))
        assertTrue(left.myGroups.groups.isEmpty())
    }

    @Test
    fun loadingClearsAListAndAnErrorKeepsWhatWasShown() {
        val shown = UCUserGroupsState(groups = listOf(UCGroupState(LocalGroup(id = "a"), true)))
        val old = UCGroupsState(myGroups = shown)

        // Loading replaces the list with an empty loading state, so the groups that were shown are
        // gone.
        assertEquals(UCUserGroupsState(isLoading = true), ucReducer(old, GroupState.FetchState.FetchResult.FetchLoading).myGroups)

        val error = RuntimeException("offline")
        // An error keeps the groups that were shown and adds the error.
        val failed = ucReducer(old, GroupState.FetchState.FetchResult.FetchError(error)).myGroups
        assertSame(error, failed.error)
        assertEquals(shown.groups, failed.groups)

        // ListSuccess fills officialGroups with one entry per group.
        val official = ucReducer(old, GroupState.ListState.ListResult.ListSuccess(listOf(LocalGroup(id = "o")))).officialGroups
        assertEquals(listOf("o"), official.groups.map { it.group.id })
        // SubmitRequest returns the very same state instance from this reducer.
        assertSame(old, ucReducer(old, GroupState.SubmitState.SubmitRequest(LocalGroup())))
    }

    @Test
    fun aCreatedGroupJoinsTheUsersListAndAnEditReplacesIt() {
        val created = LocalGroup(id = "g1", name = "Old", isMember = false)
        // A submitted create adds the group to the user's list with isMember set to true, even
        // though it was false.
        val withNew = listReducer(MainGroupState(), GroupState.Update.Submitted("CREATED", created))
        val entry = withNew.user.groups.single()
        assertTrue(entry.group.isMember)

        val renamed = LocalGroup(id = "g1", name = "New")
        // SubmitSuccess replaces the entry with the matching id by the edited group.
        val edited = listReducer(withNew, GroupState.SubmitState.SubmitSuccess(renamed))
        assertEquals(listOf(GroupEntry(renamed)), edited.user.groups)
    }

    @Test
    fun leavingConfirmedRemovesTheGroupAndEndsDeleting() {
        val old = MainGroupState(
            user = UserGroupsState(isDeleting = true, groups = listOf(GroupEntry(LocalGroup(id = "a")), GroupEntry(LocalGroup(id = "b")))),
        )

        // Confirming the selection of "a" removes that group and ends deleting, while "b" stays.
        val state = listReducer(old, app.state3.GroupAction.SelectionAction.ConfirmationAction.ConfirmSelection("a"))

        assertFalse(state.user.isDeleting)
        assertEquals(listOf("b"), state.user.groups.map { it.group.id })
    }
}
