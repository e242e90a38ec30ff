/*
 * Hosts a ContentSearchFragment under a back toolbar and a search bar, and restores an optional
 * starting query. onCreate builds a RelativeLayout root with a generated id, gives the fragment
 * and that id to a fragment transaction, and reads the QUERY_TEXT extra. It then makes cancel act
 * as back and records a "search" area view. onResume writes the stored query into the bar.
 */
package com.jalromex.popjam.ui.new_structure.activity.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import views.ViewIds;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;

import fragments.ContentSearchFragment;

public final class SearchContentActivity extends JCActivity {

    /**
     * Stays null when the launching intent has no QUERY_TEXT extra, in which case onResume passes
     * null to the search view.
     */
    private String queryText;
    private SearchInputActionbarView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setId(ViewIds.generateId());
        setContentView(relativeLayout);

        setupBackToolbar();
        ContentSearchFragment fragment = new ContentSearchFragment();
        this.searchView = this.createSearchView(fragment);
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().l();
        fragmentTransaction.s(relativeLayout.getId(), fragment);
        fragmentTransaction.i();

        if(getIntent().hasExtra("QUERY_TEXT")) {
            queryText = getIntent().getStringExtra("QUERY_TEXT");
        }

        searchView.findViewById(R.id.mCancelTextView)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });

        // Sits in onCreate, so each creation of the activity records one more "search" view.
        Eventing.INSTANCE.areaViewed("search");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the query from the intent is applied again
        // each time the activity comes back to the foreground.
        searchView.setText(queryText);
    }
}
