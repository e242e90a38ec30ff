/*
 * Blocking screen with a single button that fades in over 500 ms and opens a web page taken from a
 * string resource. The action bar is hidden and the container made transparent. Both the back key
 * and the network hook are overridden with empty bodies, so the only way forward is the external
 * link.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.jalromex.popjam.R;
import com.evnofen.common.views.views.buttons.IconButton;

/**
 * Blocking screen that links to a web page; back navigation is disabled.
 */
public class UnavailableActivity extends JCActivity {

    private void onCheckWebsiteClick(View view) {

        // ACTION_VIEW lets whatever app handles the URI open it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.unavailable_region_url))));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unavailable_region);
        getSupportActionBar().setTitle("");
        getSupportActionBar().hide();
        setTitle(getString(R.string.unavailable_title));
        // A colour value of 0x00000000 is fully transparent.
        findViewById(R.id.mainContainer).setBackgroundColor(0x00000000);
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(500);
        // Fill-after keeps the button fully opaque after the fade.
        alphaAnimation.setFillAfter(true);
        IconButton checkWebsiteButton = (IconButton) findViewById(R.id.checkWebsiteButton);
        checkWebsiteButton.setOnClickListener(this::onCheckWebsiteClick);
        checkWebsiteButton.startAnimation(alphaAnimation);
    }

    @Override
    protected void onNetworkStateChanged(boolean onlineState) {
        // ignore
    }

    /**
     * Not calling super means the system back key neither closes this screen nor plays the back
     * transition.
     */
    @Override
    public void onBackPressed() {
        // ignore
    }
}
