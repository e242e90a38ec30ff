/*
 * Hosts a WebView whose page script talks back through a JavaScript bridge, and turns the page's
 * messages into activity results. onCreate reads the intent extras, logs a launch event, lets the
 * subclass set up its toolbar, registers this activity as the bridge delegate and as the web
 * client's listener, then loads the URL. Bridge callbacks end the screen in one of three ways:
 * return a Giphy id to the caller, post or edit an image, or close. A subclass must call
 * setWebView before super.onCreate, because setup and loading read that field.
 */
package com.jalromex.popjam.ui.rich_content

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import app.alerts.model.FeedItem
import app.alerts.query.FeedSelectors
import app.core.IntentExtraKey
import app.post2.PostActions
import com.google.common.base.CharMatcher
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.create.CreateActivity
import com.google.common.base.Optional
import javax.inject.Inject

abstract class AbstractWebViewActivity : Hilt_AbstractWebViewActivity(), BridgeDelegate,
                                         AuthTokenWebViewClient.AuthErrorListener,
                                         ErrorWebViewClient.ErrorListener {

    protected abstract fun configureToolbar()

    @Inject
    lateinit var query: FeedSelectors

    @Inject
    lateinit var postViewModel: PostActions

    /**
     * Null until a subclass calls setWebView; every use goes through ?., so an unset view turns
     * setup, loading and destroy into silent no-ops.
     */
    private var webView: WebViewWithBridge? = null
    /**
     * Empty when the URL extra is absent, and onCreate then loads nothing.
     */
    private var url: String = ""
    private var sendToken: Boolean = false
    private var createMode: Boolean = false
    /**
     * Stays null without a "Feed_Item_ID" extra, so event reports then carry null id, type and
     * topic.
     */
    private var feedItem: FeedItem? = null

    companion object

    private fun readIntentExtras() {
        url = intent.getStringExtra(IntentExtraKey.URL.toString()) ?: ""
        sendToken = intent.getBooleanExtra(IntentExtraKey.SEND_TOKEN.toString(), false)

        intent.getStringExtra("Feed_Item_ID")?.let { postId ->
            feedItem = query.findPost(postId)
        }
    }

    private fun reportClosed(resultType: String) {
        Eventing.richContentClosed(feedItem?.id, feedItem?.type(), feedItem?.topic(), resultType)
    }

    private fun reportLaunched() {
        Eventing.richContentLaunched(feedItem?.id, feedItem?.type(), feedItem?.topic())
    }

    private fun reportShared() {
        Eventing.richContentShared(feedItem?.id, feedItem?.type(), feedItem?.topic())
    }

    private fun setupWebView() {
        webView?.setBridgeDelegate(this)

        // With sendToken, the current user's token goes to AuthTokenWebViewClient together with
        // the start URL, which sets the origin that may receive it; otherwise only load errors are
        // watched.
        webView?.webViewClient = if (sendToken) {
            AuthTokenWebViewClient(
                context = this,
                delegate = this,
                token = query.getCurrentUserToken(),
                trustedUrl = url
            )
        } else {
            ErrorWebViewClient(this)
        }
    }

    /**
     * Strips outer double quotes, then keeps the text before the first comma: "abc,def" in quotes
     * gives abc, and text with no comma comes back whole.
     */
    private fun firstCsvField(inputString: String): String {
        return trimQuotes(inputString).split(",").first()
    }

    // Removes double quotes from both ends of the string
    private fun trimQuotes(inputString: String): String = CharMatcher.`is`('"').trimFrom(inputString)

    override fun onCustomEvent(eventData: String) {
        // Custom events are not handled here
    }

    /**
     * Hands the id to the launching activity under GIPHY_ID with RESULT_OK; no closed event is
     * logged on this path.
     */
    override fun onGiphyIdReceived(eventData: String) {

        val giphyReturnIntent = Intent().putExtra(IntentExtraKey.GIPHY_ID.toString(), eventData)
        setResult(RESULT_OK, giphyReturnIntent)
        this@AbstractWebViewActivity.finish()
    }

    override fun onUserQuit() {
        reportClosed("userQuit")
        this@AbstractWebViewActivity.finish()
    }

    override fun onBase64Image(base64ImageData: String) {
        val cleanBase64Image: String = firstCsvField(base64ImageData)

        // Logged before either branch, so a share is counted even when decoding later fails.
        reportShared()

        if (createMode) {
            try {
                val imageBytes = Base64.decode(cleanBase64Image, Base64.DEFAULT)
                val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                // decodeByteArray returns null for bytes it cannot read, and the editor is then
                // not started.
                decodedImage?.let {
                    CreateActivity.startWithBitmap(this, it, 400, Optional.of(false), false, feedItem?.id)
                }
            } catch (e: Throwable) {
                // An image that cannot be decoded is ignored
            }
        } else {
            // Prefers the parent's topic, then the item's own, and is null when no feed item was
            // found.
            val postTopic = feedItem?.parent()?.topic() ?: feedItem?.topic()
            postViewModel.postToFeed(cleanBase64Image, null, false, postTopic, null, ArrayList(), null)
            // The activity closes as soon as the image is handed over, without a closed event.
            this@AbstractWebViewActivity.finish()
        }
    }

    /**
     * Extras must be read first, because reportLaunched needs feedItem and setupWebView needs
     * sendToken and url. The client is installed before loadUrl so the first page's errors and
     * token write are caught.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        reportLaunched()
        configureToolbar()
        setupWebView()

        if (url.isNotEmpty()) {
            webView?.loadUrl(url)
        }
    }

    protected fun goBack(view: View) {
        // Progress 100 means the page finished. Anything lower, or a null view (null is not 100),
        // reports a quit during loading.
        reportClosed(if (webView?.progress == 100) "userQuit" else "userQuitDuringLoading")
        webView?.destroy()
        this@AbstractWebViewActivity.finish()
    }

    /**
     * Reached from either web client, only when the main frame fails to load.
     */
    override fun onLoadError() {
        reportClosed("errorLoadingContent")
        this@AbstractWebViewActivity.finish()
    }

    /**
     * StandardWebViewActivity calls this before super.onCreate, which the setup order requires.
     */
    protected fun setWebView(bridge: WebViewWithBridge?) {
        this.webView = bridge
    }
}
