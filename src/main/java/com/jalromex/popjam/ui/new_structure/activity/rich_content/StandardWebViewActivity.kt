/*
 * Shows a web page under a navigation toolbar whose layout depends on whether a header was passed:
 * a back-button layout titled with it, or otherwise a logo layout. start packs the URL, optional
 * feed post, token flag and header into the intent, which the base class and this class read back.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.mvi.inflateLayout
import com.jalromex.popjam.ui.rich_content.WebViewWithBridge
import com.jalromex.popjam.R
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import app.core.IntentExtraKey as IntentExtra

class StandardWebViewActivity : AbstractWebViewActivity() {
    companion object {
        /**
         * The header may be null. A null extra selects the logo toolbar and leaves the title
         * unset.
         */
        @JvmStatic
        fun start(context: Context, url: String, header: String?, feedPost: FeedPost?, sendToken: Boolean) {
            val intent = Intent(context, StandardWebViewActivity::class.java)
            intent.putExtra(IntentExtra.URL.toString(), url)
            if (feedPost != null) {
                intent.putExtra(IntentExtra.FEED_POST.toString(), feedPost)
            }
            intent.putExtra(IntentExtra.SEND_TOKEN.toString(), sendToken)
            intent.putExtra(IntentExtra.SHOW_HEADER.toString(), header)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * Read once on first use. It is null when the extra was absent or null.
     */
    private val header: String? by lazy {
        intent.getStringExtra(IntentExtra.SHOW_HEADER.toString())
    }

    /**
     * Built lazily on first use in onCreate, after setContentView, so findViewById finds the
     * toolbar. Its left button runs goBack.
     */
    override val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(R.id.WebViewToolbar).apply {
            inflateLayout(if (header != null) R.layout.a_popjam_toolbar_back_button else R.layout.a_popjam_toolbar_logo)
            setLeftButtonVisible(true)
            setLeftButtonAction(::goBack)
        }
    }

    override fun configureToolbar() {
        supportActionBar?.hide()
        setSupportActionBar(toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_standard_webview)
        // Touching the toolbar here creates it before the base onCreate calls configureToolbar,
        // which installs it as the action bar.
        header?.let { toolbar.setTitleText(it) }
        bindWebView(findViewById(R.id.MainWebView) as WebViewWithBridge)
        super.onCreate(savedInstanceState)
    }
}
