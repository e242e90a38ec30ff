/*
 * Hosts rich web content in a bridged web view and turns the page's bridge callbacks into app
 * actions: closing with a logged reason, posting or editing a shared image, or returning a Giphy
 * id to the caller. Subclasses must set their layout and call bindWebView before super.onCreate.
 * onCreate reads the intent extras, logs the launch, sets up the toolbar, then attaches the web
 * view client and loads the URL, in that order. The feed post from the intent supplies the ids for
 * the launch, close and share events.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import com.google.common.base.CharMatcher
import com.google.common.base.Optional
import com.jalromex.jellychat.ServiceException
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.new_structure.activity.JCActivity
import com.jalromex.popjam.ui.create.CreateActivity
import com.jalromex.popjam.ui.rich_content.WebViewWithBridge
import app.core.IntentExtraKey as IntentExtra
import com.jalromex.popjam.ui.rich_content.AuthTokenWebViewClient as AuthWebViewClient
import com.jalromex.popjam.ui.rich_content.BridgeDelegate
import com.jalromex.popjam.ui.rich_content.ErrorWebViewClient as PlainWebViewClient
import preferences.Preferences
import rx.exceptions.OnErrorNotImplementedException
import javax.inject.Inject

abstract class AbstractWebViewActivity : JCActivity(), BridgeDelegate, AuthWebViewClient.AuthErrorListener, PlainWebViewClient.ErrorListener {
    companion object

    @Inject
    lateinit var query: Preferences
    protected abstract fun configureToolbar()
    private var isCreateMode: Boolean = false
    private var feedPost: FeedPost? = null
    private var sendToken: Boolean = false
    private var webView: WebViewWithBridge? = null
    /**
     * Stays empty when the intent has no URL, and onCreate then loads nothing.
     */
    private var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here so that configureWebView can read the auth token when SEND_TOKEN is set.
        query = Preferences(this)

        readIntentExtras()
        trackLaunched()
        configureToolbar()
        // Must follow readIntentExtras, because the choice of client and the URL given to it come
        // from the extras.
        configureWebView()

        if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        }
    }

    private fun readIntentExtras() {
        // A missing URL becomes an empty string, and a missing SEND_TOKEN becomes false.
        this.url = intent.getStringExtra(IntentExtra.URL.toString()) ?: ""
        this.sendToken = intent.getBooleanExtra(IntentExtra.SEND_TOKEN.toString(), false)
        if (intent.hasExtra(IntentExtra.FEED_POST.toString())) {
            // The cast runs only when the extra is present, so feedPost stays null otherwise.
            this.feedPost = intent.getSerializableExtra(IntentExtra.FEED_POST.toString()) as FeedPost
        }
    }

    private fun trackClosed(reason: String) {
        // Without a feed post, all three ids are null and the event is still sent.
        val postId = feedPost?.feedItemId?.get()?.value
        val userId = feedPost?.postingUserId?.value
        val contentId: String? = feedPost?.richContentId
        Eventing.richContentClosed(postId, userId, contentId, reason)
    }

    private fun trackLaunched() {
        val postId = feedPost?.feedItemId?.get()?.value
        val userId = feedPost?.postingUserId?.value
        val contentId: String? = feedPost?.richContentId
        Eventing.richContentLaunched(postId, userId, contentId)
    }

    private fun trackShared() {
        val postId = feedPost?.feedItemId?.get()?.value
        val userId = feedPost?.postingUserId?.value
        val contentId: String? = feedPost?.richContentId
        Eventing.richContentShared(postId, userId, contentId)
    }


    private fun configureWebView() {

        webView?.setBridgeDelegate(this)
        // With a token, the auth client gets the stored token and the starting URL. Otherwise a
        // client that only reports errors is used. This activity is the listener in both cases.
        webView?.webViewClient = if (sendToken) {
            AuthWebViewClient(this, this, query.authToken, url)
        } else {
            PlainWebViewClient(this)
        }

    }

    /**
     * Trims double quotes from both ends only. For example, "\"abc\"" becomes abc.
     */
    private fun stripQuotes(inputString: String): String {
        return CharMatcher.`is`('"').trimFrom(inputString)
    }

    /**
     * Keeps the text before the first comma after the quotes are trimmed. For example,
     * "\"AAA,BBB\"" gives AAA, and input with no comma comes back whole.
     */
    private fun firstPart(inputString: String): String {
        return stripQuotes(inputString).split(",")[0]
    }

    override fun onUserQuit() {
        trackClosed("userQuit")
        finish()
    }

    override fun onLoadError() {
        trackClosed("errorLoadingContent")
        finish()
    }

    override fun onCustomEvent(eventData: String) {
    }

    override fun onBase64Image(base64ImageData: String) {
        // The share is logged before any decoding, so it is counted even if the post or the edit
        // later fails.
        val imageDataWithoutType = firstPart(base64ImageData)
        trackShared()

        // In create mode the image opens in the editor. Otherwise it is posted straight to the
        // feed.
        if (isCreateMode) {
            try {
                val bytes = Base64.decode(imageDataWithoutType, Base64.DEFAULT)
                val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // decodeByteArray returns null for bytes that are not an image, and then no editor
                // is started.
                image?.let { CreateActivity.startWithBitmap(this, it, 400, Optional.of(false), false, feedPost?.feedItemId?.orElse(null)?.value) }
            } catch (e: Throwable) {
            }
        } else {
            try {
                val bytes = Base64.decode(imageDataWithoutType, Base64.DEFAULT)
                val newsFeed: com.jalromex.popjam.server.new_structure.requests.feed.NewsFeed = JCApp.newsFeed(this)
                // The post carries the feed post's external content, or null when there is no feed
                // post. The screen closes only after the call returns.
                newsFeed.postGameShareToFeed(bytes, feedPost?.externalContent)
                finish()
            } catch (e: ServiceException) {
                // A refusal closes the screen only when the service reports it is closed for
                // business. Other refusals leave it open.
                if (e.isClosedForBusiness) {
                    finish()
                }
            } catch (e: OnErrorNotImplementedException) {
                // Not posted (no connection, say): the screen stays open, as on a refusal.
            }
        }
    }

    /**
     * Returns the received id to the starting activity as GIPHY_ID with RESULT_OK, then closes.
     */
    override fun onGiphyIdReceived(eventData: String) {
        val intent = Intent()
            .putExtra(IntentExtra.GIPHY_ID.toString(), eventData)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    protected fun goBack(@Suppress("UNUSED_PARAMETER") view: View) {
        // A progress of 100 means the page finished loading, so any lower value is logged as a
        // quit during loading.
        val reason = if (webView?.progress == 100) "userQuit" else "userQuitDuringLoading"
        trackClosed(reason)
        webView?.destroy()
        needsRecreate = false
        finish()
    }

    /**
     * Must be called before onCreate runs. Otherwise the null-safe calls skip all web view setup
     * and loading.
     */
    protected fun bindWebView(webView: WebViewWithBridge) {
        this.webView = webView
    }
}
