/*
 * Shows rich content full screen with the action bar hidden and a single close button that runs
 * the inherited goBack handler.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageButton
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.rich_content.WebViewWithBridge

class FullScreenWebViewActivity : AbstractWebViewActivity() {
    companion object {}

    override fun configureToolbar() {
        supportActionBar?.hide()
        val closeButton = findViewById<AppCompatImageButton>(R.id.webview_close_button)
        closeButton.setOnClickListener(::goBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout and the bound web view must exist before super.onCreate, which configures and
        // loads that web view.
        setContentView(R.layout.activity_full_screen_webview)
        bindWebView(findViewById(R.id.MainWebView) as WebViewWithBridge)
        super.onCreate(savedInstanceState)
    }
}
