/*
 * Tests two view states. NewSignInViewState reads a pair of input statuses (email first, password
 * second) to decide form validity, per-field state and the ordered error list.
 * TrendingGroupsViewState shows placeholder items only while its trending groups load.
 */
package app.viewstate

import app.resources.ResourceIds
import app.state2.InputStatus2
import app.state2.SignInState
import app.state2.UCGroupsState
import app.state2.UCUserGroupsState
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInViewStatesTest {

    @Test
    fun theSignInFormIsValidOnlyWhenEmailAndPasswordBothAre() {
        // The form is valid only when both halves of the pair are VALID, and then no errors are
        // listed.
        val valid = NewSignInViewState(SignInState(output = Pair(InputStatus2.VALID, InputStatus2.VALID)))
        assertTrue(valid.isFormValid)
        assertTrue(valid.errorList.isEmpty())

        // VERIFYING does not count as valid. The password field is shown in the Error state while
        // it lasts.
        val verifying = NewSignInViewState(SignInState(output = Pair(InputStatus2.VALID, InputStatus2.VERIFYING)))
        assertFalse(verifying.isFormValid)
        assertEquals(ValidatedEditText.ValidationState.Error, verifying.passwordStatus)
    }

    @Test
    fun theEmailErrorComesBeforeThePasswordError() {
        // The email status is the pair's first element, and its error is listed before the
        // password's.
        val view = NewSignInViewState(SignInState(output = Pair(InputStatus2.WRONG_FORMAT, InputStatus2.WRONG_LENGTH)))

        assertEquals(listOf(ResourceIds.errorWrongFormat, ResourceIds.errorPasswordLength), view.errorList)
        assertEquals(ValidatedEditText.ValidationState.Error, view.emailStatus)
    }

    @Test
    fun trendingGroupsShowPlaceholdersOnlyWhileLoading() {
        // A default UCGroupsState is not loading and has no groups, so nothing is shown.
        assertTrue(TrendingGroupsViewState(UCGroupsState()).items.isEmpty())
        // While loading, every item is expected to be a shimmer placeholder.
        val loading = TrendingGroupsViewState(UCGroupsState(trendingGroups = UCUserGroupsState(isLoading = true)))
        assertTrue(loading.items.isNotEmpty())
        assertTrue(loading.items.all { it is TrendingGroupsViewState.TrendingGroupItem.ShimmerTrendingGroupItem })
    }
}
