/*
 * Confirmation screen shown after an invite is sent. Its only button calls onBackPressed, the same
 * as the system back key.
 */
package com.jalromex.popjam.ui.find_user;

import android.os.Bundle;
import android.view.View;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.base.JCActivity;

public final class InviteSentActivity extends JCActivity {
    private void onBackClick(View view) {

        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emoji_confirmation_invite_sent);
        setTitle(getString(R.string.emoji_invite_sent_title));

        ((MCButton)findViewById(R.id.back_button)).setOnClickListener(this::onBackClick);
    }
}
