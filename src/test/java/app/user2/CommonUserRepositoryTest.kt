/*
 * Exercises CommonUserRepository's avatar and cover uploads and its graduation lookup. It uses a
 * Connection that answers "{}" or throws while serverDown is set, a parser that always returns the
 * same uploaded Image, and two in-memory GroupStore caches. The tests check which cache an upload
 * writes, that a failed upload writes nothing, and how a null graduation flag is read.
 * Dependencies the tests never call are proxies that answer null. JUnit builds a new instance per
 * test, so the stores and flags start fresh each time.
 */
package app.user2

import app.alerts.model.Feed
import app.alerts.model.FlagHolder
import app.alerts.model.Link
import app.cache3.GroupStore
import app.json2.MapConverter
import app.json2.Parser
import app.network2.Connection
import app.user.api.GetGraduatedApi
import app.user.api.StickerBackgroundApi
import app.user.api.UpdateUserAvatarApi
import app.user.api.UpdateUserAvatarWithStickerApi
import app.user.api.UpdateUserCoverImageWithEncodedImageApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUserRepositoryTest {

    /**
     * Being a data class, Image compares by content in assertEquals, while assertSame checks
     * identity.
     */
    private data class Image(
        override val containsPhoto: Boolean,
        override val sticker: Link?,
        override val imageSrc: String?,
    ) : Feed

    /**
     * Keeps every write in order. load returns the newest write, or null when nothing has been
     * written.
     */
    private class Store : GroupStore {
        val writes = mutableListOf<Feed>()
        override fun write(data: Feed) { writes.add(data) }
        override fun load(): Feed? = writes.lastOrNull()
        override fun clear() = writes.clear()
    }

    /**
     * Creates a proxy for interface T in which every method returns null. A primitive return type
     * would fail on unboxing.
     */
    private inline fun <reified T> none(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private var serverDown = false
    private val connection = object : Connection {
        // While serverDown is true, every request throws IllegalStateException, and the failing
        // test expects that exception to come out of updateAvatar.
        override suspend fun connect(request: Connection.Request): String =
            if (serverDown) throw IllegalStateException("server down") else "{}"
    }
    private val uploaded = Image(containsPhoto = true, sticker = null, imageSrc = "https://img/new.png")
    private val imageParser = object : Parser<Feed> {
        // Ignores the response text, so every successful upload yields the same uploaded instance
        // and tests can use assertSame.
        override fun parse(data: String): Feed = uploaded
    }
    private val stickerMapper = object : MapConverter<Link> {
        override fun toMap(model: Link): Map<String, Any?> = emptyMap()
    }
    private val avatars = Store()
    private val covers = Store()
    /**
     * Read on each call to the graduation API, so a test can change the answer between calls.
     */
    private var graduated: Boolean? = null

    private val repository = CommonUserRepository(
        randomUsernameApi = none(),
        passwordUtils = none(),
        currentUserApi = none(),
        userByIdApi = none(),
        avatarWithStickerApi = UpdateUserAvatarWithStickerApi(connection, stickerMapper, imageParser),
        avatarWithEncodedImageApi = UpdateUserAvatarApi(connection, imageParser),
        coverWithEncodedImageApi = UpdateUserCoverImageWithEncodedImageApi(connection, imageParser),
        updateUsernameApi = none(),
        updateEmailApi = none(),
        updatePasswordApi = none(),
        updateBioApi = none(),
        forgotPasswordApi = none(),
        usernameModerationApi = none(),
        updateProfileColorApi = none(),
        updateUserFeedBackgroundWithStickerApi = StickerBackgroundApi(connection, stickerMapper, imageParser),
        setAgeApi = none(),
        getGraduatedApi = object : GetGraduatedApi {
            override suspend fun execute(input: GetGraduatedApi.Input): FlagHolder = object : FlagHolder {
                // The qualified this reads the test's field. A plain graduated here would refer to
                // this property itself.
                override val graduated: Boolean? = this@CommonUserRepositoryTest.graduated
            }
        },
        deleteUserApi = none(),
        avatarCache = avatars,
        coverCache = covers,
    )

    @Test
    fun anUploadedAvatarOrCoverIsKeptInItsOwnStore() = runBlocking {
        // Each update returns the parsed upload itself.
        assertSame(uploaded, repository.updateAvatar("base64", "u1", containsPhoto = true))
        assertSame(uploaded, repository.updateCover("base64", "u1", containsPhoto = true))

        // Each upload wrote exactly once, and only into its own store.
        assertEquals(listOf<Feed>(uploaded), avatars.writes)
        assertEquals(listOf<Feed>(uploaded), covers.writes)
    }

    @Test
    fun aFailedUploadLeavesTheStoredImageAsItWas() = runBlocking {
        val earlier = Image(containsPhoto = false, sticker = null, imageSrc = "https://img/old.png")
        // Seeds the avatar cache directly, so the failed upload can be checked against it.
        avatars.write(earlier)
        serverDown = true

        try {
            repository.updateAvatar("base64", "u1", containsPhoto = true)
            fail("the upload should fail")
        } catch (expected: IllegalStateException) {
        }

        // load returns the last write, so getting earlier back means the failed upload wrote
        // nothing.
        assertSame(earlier, avatars.load())
        assertTrue(covers.writes.isEmpty())
    }

    @Test
    fun graduationIsOnlyTrueWhenTheServerSaysSo() = runBlocking {
        graduated = null
        // A null flag from the server reads as false, and true reads as true.
        assertFalse(repository.getIsGraduated("u1"))
        graduated = true
        assertTrue(repository.getIsGraduated("u1"))
    }
}
