/*
 * A concrete web screen. launch packs the URL, an optional post id, the token flag and a header
 * title into the intent. onCreate sets the layout, titles the toolbar, hands the WebView to the
 * base class, then runs the base setup. The toolbar is built lazily: the logo layout when there is
 * no header, the back-button layout otherwise.
 */
package com.jalromex.popjam.ui.rich_content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.core.IntentExtraKey
import app.mvi.inflateLayout
import com.jalromex.popjam.R
import com.evnofen.common.views.views.toolbars.NavigationToolbar

class StandardWebViewActivity : AbstractWebViewActivity() {

    /**
     * Null when launch was given no header, which picks the logo layout and leaves the title
     * unset.
     */
    private val showHeader by lazy {
        intent.getStringExtra(IntentExtraKey.SHOW_HEADER.toString())
    }

    /**
     * Built on first access, which is after setContentView, so findViewById can find the view.
     */
    private val toolbar by lazy {
        findViewById<NavigationToolbar>(R.id.WebViewToolbar).apply {
            val layout = if (showHeader == null) {
                R.layout.a_popjam_toolbar_logo
            } else {
                R.layout.a_popjam_toolbar_back_button
            }

            inflateLayout(layout)
            setLeftButtonVisible(true)
            // The left button runs the base goBack, which logs the close and destroys the WebView.
            setLeftButtonAction(::goBack)
        }
    }

    override fun configureToolbar() {
        supportActionBar?.hide()
        setSupportActionBar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must exist before the toolbar or WebView is looked up, and the view must be
        // handed over before super.onCreate runs setup and loadUrl.
        setContentView(R.layout.activity_standard_webview)
        showHeader?.let { toolbar.setTitleText(it) }
        setWebView(findViewById(R.id.MainWebView))
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun launch(context: Context, url: String, showHeader: String?, postId: String?, sendToken: Boolean) {
            val intent = Intent(context, StandardWebViewActivity::class.java).apply {
                putExtra(IntentExtraKey.URL.toString(), url)
                // Left out when there is no post id, so the base activity keeps feedItem null.
                postId?.let { putExtra("Feed_Item_ID", it) }
                putExtra(IntentExtraKey.SEND_TOKEN.toString(), sendToken)
                putExtra(IntentExtraKey.SHOW_HEADER.toString(), showHeader)
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }
}
