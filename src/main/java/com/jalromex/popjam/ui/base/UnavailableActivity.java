/*
 * Screen that shows the activity_unavailable_region layout inside the JCActivity container with
 * the action bar hidden. It fades in one button that opens a URL string resource through an
 * ACTION_VIEW intent, and it ignores the back button.
 */
package com.jalromex.popjam.ui.base;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jalromex.popjam.R;
import com.evnofen.common.views.views.buttons.IconButton;

public class UnavailableActivity extends JCActivity {

    private void openRegionWebsite(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.unavailable_region_url))));
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Goes through JCActivity.setContentView, so mainContainer exists for the background
        // change below.
        setContentView(R.layout.activity_unavailable_region);

        getSupportActionBar().setTitle("");
        getSupportActionBar().hide();

        setTitle(getString(R.string.unavailable_title));
        findViewById(R.id.mainContainer).setBackgroundColor(Color.TRANSPARENT);

        // Fades from fully transparent to opaque over 500 ms, and setFillAfter keeps the button
        // opaque afterwards.
        Animation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(500);
        alphaAnim.setFillAfter(true);

        IconButton gotItButton = findViewById(R.id.checkWebsiteButton);
        gotItButton.setOnClickListener(this::openRegionWebsite);

        gotItButton.startAnimation(alphaAnim);
    }

    /**
     * Empty override; the base class still shows and hides the no-internet banner.
     */
    @Override
    protected void onConnectionStateChanged(boolean isOnline) {

    }

    /**
     * Does not call super, so the back button never closes this screen.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }

}
