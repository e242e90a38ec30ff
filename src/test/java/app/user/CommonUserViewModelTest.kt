/*
 * Builds a CommonUserRepository whose by-id, avatar, cover and background APIs share one recording
 * Connection; every other dependency is a proxy that answers null. It then drives a
 * CommonUserViewModel load and checks both the request path and the store's profile state. The
 * connection answers every request with one fixed user JSON, which UserParser reads. The view
 * model's coroutines run under a single Job, and the test joins that job's children before
 * asserting.
 */
package app.user

import app.alerts.model.Feed
import app.alerts.model.Link
import app.alerts.query.FeedSelectors
import app.json2.MapConverter
import app.json2.Parser
import app.network2.Connection
import app.platform.DeviceClock
import app.user.api.GetUserByIdApiImpl
import app.user.api.StickerBackgroundApi
import app.user.api.UpdateUserAvatarApi
import app.user.api.UpdateUserAvatarWithStickerApi
import app.user.api.UpdateUserCoverImageWithEncodedImageApi
import app.user2.CommonUserRepository
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.createAppStore

/**
 * The profile screen's user load: the view model fetches another user by id through the
 * repository, and the loaded user lands in the store's profile state under that id.
 */
@RunWith(RobolectricTestRunner::class)
class CommonUserViewModelTest {

    /**
     * Creates a dynamic proxy for interface T in which every method returns null. A method with a
     * primitive return type would fail on unboxing that null if called.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val paths = mutableListOf<String>()
    /**
     * Records each request's path, so the test can require that exactly one request, to /users/u2,
     * was made.
     */
    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String {
            paths += request.path
            return """{"id":"u2","name":"ann_7","bio":"hi"}"""
        }
    }

    /**
     * The sticker mapper gives an empty map. The image parser throws with the response text as its
     * message, so any image call would fail the test.
     */
    private val stickers = object : MapConverter<Link> { override fun toMap(model: Link): Map<String, Any?> = emptyMap() }
    private val images = object : Parser<Feed> { override fun parse(data: String): Feed = error(data) }

    @Test
    fun loadingAnotherUserPutsItIntoTheProfileState() {
        val store = createAppStore()
        // The view model's scope runs under this job, so the coroutines that loadUrl launches
        // become its children.
        val job = Job()
        val repository = CommonUserRepository(
            randomUsernameApi = none(), passwordUtils = none(), currentUserApi = none(),
            userByIdApi = GetUserByIdApiImpl(connection, UserParser()),
            avatarWithStickerApi = UpdateUserAvatarWithStickerApi(connection, stickers, images),
            avatarWithEncodedImageApi = UpdateUserAvatarApi(connection, images),
            coverWithEncodedImageApi = UpdateUserCoverImageWithEncodedImageApi(connection, images),
            updateUsernameApi = none(), updateEmailApi = none(), updatePasswordApi = none(), updateBioApi = none(),
            forgotPasswordApi = none(), usernameModerationApi = none(), updateProfileColorApi = none(),
            updateUserFeedBackgroundWithStickerApi = StickerBackgroundApi(connection, stickers, images), setAgeApi = none(), getGraduatedApi = none(),
            deleteUserApi = none(), avatarCache = none(), coverCache = none(),
        )
        // Typed as Player, so loadUrl is reached through that type.
        val viewModel: Player = CommonUserViewModel(store, FeedSelectors(store), CoroutineScope(job), Dispatchers.IO, repository, DeviceClock())

        viewModel.loadUrl("u2")
        // Joins every child of the job as listed at this point. Without this wait, the assertions
        // could run before the request on Dispatchers.IO has finished.
        runBlocking { job.children.toList().forEach { it.join() } }

        assertEquals(listOf("/users/u2"), paths)
        // Profile state is keyed by the id passed to loadUrl, and name and bio come from the fixed
        // JSON the connection returned.
        val user = store.current.profileState["u2"]?.user
        assertEquals("ann_7", user?.name)
        assertEquals("hi", user?.bio)
    }
}
