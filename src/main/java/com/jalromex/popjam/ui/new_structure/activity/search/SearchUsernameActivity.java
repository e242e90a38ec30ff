/*
 * Hosts a UsernameSearchFragment under a back toolbar and a search input bar. onCreate builds a
 * RelativeLayout root with a generated id, makes the search view for the fragment and sets its
 * hint. It gives the fragment and the root's id to a fragment transaction, then makes the bar's
 * cancel text act as back.
 */
package com.jalromex.popjam.ui.new_structure.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import views.ViewIds;

import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;

import fragments.UsernameSearchFragment;

public final class SearchUsernameActivity extends JCActivity {

    private SearchInputActionbarView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setId(ViewIds.generateId());
        setContentView(relativeLayout);

        setupBackToolbar();
        UsernameSearchFragment fragment = new UsernameSearchFragment();
        this.searchView = createSearchView(fragment);
        // Uses the same top_friend_search hint string as the BFF search screen.
        this.searchView.setHint(getString(R.string.top_friend_search));

        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().l();
        fragmentTransaction.s(relativeLayout.getId(), fragment);
        fragmentTransaction.i();

        searchView.findViewById(R.id.mCancelTextView)
                .setOnClickListener(view -> SearchUsernameActivity.this.onCancelClicked(view));
    }

    /**
     * Cancel goes through onBackPressed, so leaving this screen behaves exactly as the system back
     * key does.
     */
    private void onCancelClicked(View view) {
        this.onBackPressed();
    }
}
