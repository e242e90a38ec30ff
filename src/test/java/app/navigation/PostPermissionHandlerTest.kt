/*
 * Builds a PostPermissionHandler from fakes for the time window, permissions, safety dialog,
 * navigator and feature flags. Only the upload cutoff, the user, the permission outcome and the
 * parent-email flag vary between tests. canPost reads the result from the callback, which
 * Unconfined dispatchers deliver before canPostImage returns. permissionAsks shows whether the
 * permission check was reached.
 */
package app.navigation

import app.alerts.model.User2
import app.features.IxdaVel
import app.navigation.PostPermissionHandler.CanPostResult
import app.navigation3.AppNavigator
import app.user.PermissionViewModel
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outcome.Outcome
import period.PeriodChecker
import safety.Clock

/**
 * Image posting: a cutoff of 0 lets everyone post, accounts created before the cutoff post without
 * asking, later ones need the post permission, and an unknown user cannot post.
 */
@RunWith(RobolectricTestRunner::class)
class PostPermissionHandlerTest {

    /**
     * This counts getPostPermission calls; JUnit creates a new instance per test, so the count
     * starts at zero.
     */
    private var permissionAsks = 0

    private fun handler(cutoff: Long, user: User2?, outcome: Outcome = Outcome.Success, hasParentEmail: Boolean = false): PostPermissionHandler {
        // The flags proxy answers only the cutoff and isParentalControlEnabled (always false). Any
        // other flag read throws, which fails the test.
        val flags = Proxy.newProxyInstance(IxdaVel::class.java.classLoader, arrayOf(IxdaVel::class.java)) { _, method, _ ->
            when (method.name) {
                "disableImageUploadTimestamp" -> cutoff
                "isParentalControlEnabled" -> false
                else -> throw UnsupportedOperationException(method.name)
            }
        } as IxdaVel
        // Every navigator call throws, so any attempt to navigate fails the test.
        val navigator = Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as AppNavigator
        val permissions = object : PermissionViewModel {
            override fun forceRefreshPermission() {}
            // The permission answer is synchronous and passes the configured outcome and
            // parent-email flag to the handler.
            override fun getPostPermission(forceRefresh: Boolean, callback: (Outcome, Boolean) -> Unit) {
                permissionAsks++
                callback(outcome, hasParentEmail)
            }
        }
        // The time window is always active, with its start and end days fixed at 6 and 23.
        val hours = object : PeriodChecker {
            override fun isActiveNow() = true
            override fun getStartDay() = 6
            override fun getEndDay() = 23
        }
        // The safety dialog is never requested.
        val safety = object : Clock {
            override fun shouldShowSafetyDialog() = false
            override fun markSafetyDialogShown() {}
        }
        return PostPermissionHandler(hours, permissions, safety, navigator, flags,
            CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, { user })
    }

    /**
     * This parses a user whose only fields are an id and an account creation time.
     */
    private fun user(createdAt: Long) = UserParser().parse("""{"id":"u1","accountCreationDate":$createdAt}""")

    private fun canPost(handler: PostPermissionHandler): CanPostResult {
        var result: CanPostResult? = null
        handler.canPostImage { result = it }
        // The !! fails the test if canPostImage never called back.
        return result!!
    }

    @Test
    fun noCutoffLetsEveryonePost() {
        // With a cutoff of 0, even a null user may post, and no permission is requested.
        assertEquals(CanPostResult(true), canPost(handler(cutoff = 0, user = null)))
        assertEquals(0, permissionAsks)
    }

    @Test
    fun accountsBeforeTheCutoffPostWithoutAsking() {
        // A creation time of 50 is before the cutoff of 100, so posting is allowed without asking.
        assertEquals(CanPostResult(true), canPost(handler(cutoff = 100, user = user(createdAt = 50))))
        assertEquals(0, permissionAsks)
    }

    @Test
    fun laterAccountsNeedThePermission() {
        // A creation time of 150 is after the cutoff of 100, so the permission is requested. The
        // Cancelled outcome, with no parent email, denies posting.
        val result = canPost(handler(cutoff = 100, user = user(createdAt = 150), outcome = Outcome.Cancelled))

        // The denial reason is NO_PARENT_EMAIL, and the permission was asked exactly once.
        assertEquals(CanPostResult(false, CanPostResult.CanPostReason.NO_PARENT_EMAIL), result)
        assertEquals(1, permissionAsks)
    }

    @Test
    fun anUnknownUserCannotPost() {
        // With a real cutoff and no user, the result is UNKNOWN.
        assertEquals(CanPostResult(false, CanPostResult.CanPostReason.UNKNOWN), canPost(handler(cutoff = 100, user = null)))
    }
}
