/*
 * Fetches the delight word list over an OkHttp-backed Ktor connection to the endpoint that
 * ServiceEndpoint.Api() gives, picks a word by its text, and opens the dialog fragment for that
 * word in a fresh activity. The animation and GIF load asynchronously, so each test polls the main
 * looper until the expected view state appears or ten seconds pass. One test waits for a
 * GifDrawable in the Glide frame and then expects the Lottie placeholder to be GONE. The other
 * waits for the Lottie content frame to turn VISIBLE.
 */
package welrara

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.alerts.model.DelightList
import app.di.ServiceEndpoint
import app.json2.Parser
import app.network2.KtorConnection
import backend.BackendRule
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.jalromex.popjam.R
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DelightWordWrapperParser
import delight.CommonDelightWordApi
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A delight word's dialog, opened as the comments open it for a word of the config's list: it plays
 * the loading animation (Lottie) from its address, then shows the word's GIF (Glide) from its own.
 */
@RunWith(RobolectricTestRunner::class)
class WelraRaFragmentTest {

    @get:Rule val server = BackendRule()

    /** The dialog for the config's word [text], shown over a new activity, as the comments show it. */
    private fun showDialogFor(text: String): FragmentActivity {
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.Api(), emptyList(), OkHttp.create(), null, null)
        // Wraps DelightWordWrapperParser in the Parser interface that the word request takes,
        // making a new parser for each parse call.
        val parser = object : Parser<DelightList> { override fun parse(data: String) = DelightWordWrapperParser().parse(data) }
        // first throws NoSuchElementException when no word in the list has this text, which fails
        // the test during setup.
        val word = runBlocking { CommonDelightWordApi(connection, parser).execute(Unit) }.first { it.word == text }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The tests find the fragment by this tag, so the tag here and the tags in the lookups
        // must stay the same.
        WelraRaFragment.newInstance(word.type, word.animationUrl, word.loadingAnimationUrl)
            .show(activity.supportFragmentManager, "PelneTroAnimationDialogFragment")
        return activity
    }

    @Test
    fun aGifWordsLoadingAnimationAndGifAreFetchedFromTheirAddresses() {
        val activity = showDialogFor("happy birthday")
        // The lookup is a lambda so each poll reads the fragment's view again; the lookup gives
        // null until the dialog has created its view.
        val frame = { activity.supportFragmentManager.findFragmentByTag("PelneTroAnimationDialogFragment")?.view?.findViewById<ImageView>(R.id.glideFrame) }
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs the tasks queued on the main looper, so load callbacks can post their
        // results, then sleeps 20 ms. The loop ends when the GIF shows or after 10,000 ms, and a
        // timeout then fails the assertion below.
        while (frame()?.drawable !is GifDrawable && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(frame()?.drawable is GifDrawable)
        val placeholder = activity.supportFragmentManager.findFragmentByTag("PelneTroAnimationDialogFragment")!!.requireView()
            .findViewById<LottieAnimationView>(R.id.lottiePlaceholder)
        // Once the GIF shows, the placeholder is expected GONE, not merely INVISIBLE.
        assertEquals(View.GONE, placeholder.visibility)
    }

    @Test
    fun aWordWithoutALoadingAnimationPlaysTheBundledOneThenItsOwn() {
        val activity = showDialogFor("congrats")
        val content = { activity.supportFragmentManager.findFragmentByTag("PelneTroAnimationDialogFragment")?.view?.findViewById<LottieAnimationView>(R.id.lottieFrame) }
        val deadline = System.currentTimeMillis() + 10_000
        // The same polling as above; here the loop ends when the content animation turns VISIBLE.
        while (content()?.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(View.VISIBLE, content()?.visibility)
    }
}
