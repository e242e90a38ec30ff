/*
 * Account status screen that, once the base onCreate has built the layout, shows the
 * account-deleted reason text.
 */
package com.jalromex.popjam.ui.new_structure.activity.account_action;

import android.os.Bundle;

import com.jalromex.popjam.R;

public class AccountDeletedActivity extends AccountActionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setReasonResource(R.string.account_deleted);
    }
}
