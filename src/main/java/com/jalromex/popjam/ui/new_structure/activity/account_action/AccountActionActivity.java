/*
 * Base screen for account status: onCreate inflates the shared layout, hides the header, adds the
 * back toolbar and finds the reason text, while back presses are ignored.
 */
package com.jalromex.popjam.ui.new_structure.activity.account_action;

import android.os.Bundle;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;

public abstract class AccountActionActivity extends JCActivity {

    private JCTextView reasonText;

    /**
     * Only valid after onCreate has run, because reasonText is assigned there.
     */
    protected final void setReasonResource(int resourceId) {
        reasonText.setText(resourceId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_deleted);
        hideHeader();
        setupBackToolbar();
        reasonText = (JCTextView) findViewById(R.id.mReasonText);
    }

    @Override
    public final void onBackPressed() {
        /* back navigation is disabled on this screen */
    }
}
