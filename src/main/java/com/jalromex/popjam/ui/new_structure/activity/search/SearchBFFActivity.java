/*
 * Hosts a BffSearchFragment under a back toolbar and a search input bar. onCreate builds a
 * RelativeLayout root with a generated id, makes the search view for the fragment, sets its hint
 * and gives the fragment and the root's id to a fragment transaction. It then wires the bar's
 * cancel text so that it acts as back navigation.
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

import fragments.BffSearchFragment;

public final class SearchBFFActivity extends JCActivity {

    private SearchInputActionbarView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        // The root needs a real id because the fragment transaction below is given that id, not
        // the view itself.
        relativeLayout.setId(ViewIds.generateId());

        setContentView(relativeLayout);

        setupBackToolbar();
        BffSearchFragment fragment = new BffSearchFragment();
        this.searchView = createSearchView(fragment);
        searchView.setHint(getString(R.string.top_friend_search));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().l();
        fragmentTransaction.s(relativeLayout.getId(), fragment);
        fragmentTransaction.i();

        searchView.findViewById(R.id.mCancelTextView)
                .setOnClickListener(view -> SearchBFFActivity.this.onCancelClicked(view));

    }

    /**
     * Cancel takes the same path as the system back key, so any back handling in the superclass
     * also applies here.
     */
    private void onCancelClicked(View view) {
        onBackPressed();
    }
}
