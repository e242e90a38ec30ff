/*
 * Confirmation shown after copyLink. Its button finishes this screen and goes to
 * GetFollowersActivity rather than simply going back.
 */
package com.jalromex.popjam.ui.find_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;

public final class LinkCopiedActivity extends JCActivity {
    private void onBackClick(View view) {
        returnToFollowers();
    }

    void returnToFollowers() {

        // FLAG_ACTIVITY_SINGLE_TOP reuses GetFollowersActivity only if it is already on top of the
        // task; otherwise a new instance starts and picks a fresh random image.
        Intent intent = new Intent(getApplicationContext(), GetFollowersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Finishing first keeps this confirmation off the back stack. The transition is applied by
        // hand because plain startActivity, unlike startActivityWithTransition, sets none.
        finish();
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_link_copied);
        setTitle(getString(R.string.link_copied_title));
        // Removes the up arrow that initToolbar set, leaving the button and the system back key as
        // the ways out.
        setupBackToolbar();

        ((MCButton)findViewById(R.id.back_button)).setOnClickListener(this::onBackClick);
    }
}
