/*
 * Base activity that wraps every screen's layout in a shared container with toolbar, collapsible
 * header and a no-internet banner. setContentView fills the toolbar, title, header and banner
 * fields, so it must run before setTitle, setTitleShown, addHeaderView or the header methods.
 * onResume registers a connectivity receiver and checks the state at once, and onPause unregisters
 * it, so subclasses hear onNetworkStateChanged only while resumed. Scroll reports through
 * onScrolled hide the header when the position grows and show it when it shrinks. The session
 * manager is paused and resumed along with the activity.
 */
package com.jalromex.popjam.ui.new_structure.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import theme.ToolbarHost;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom_views.JCTextView;
import com.jalromex.popjam.ui.new_structure.custom_views.SearchInputActionbarView;

import nk.NetworkUtils;

import search.SearchListener;

import session.SessionManager;

import gk.TitleSpan;

import threading.UiThread;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic Activity to inherit all JellyChat Activities from. Activity handles connection
 * state so any inheriting activity can just listen to the callback onNetworkStateChanged(...)
 * to react on it. Also loads the Main container layout.
 */
@SuppressLint("RestrictedApi")
public abstract class JCActivity extends AppCompatActivity implements ToolbarHost {
    /**
     * Static, so it is shared by every activity: the first one to pass through onRestart while it
     * is set recreates itself and clears it, and later ones are not recreated.
     */
    public static boolean needsRecreate;
    /**
     * One receiver per activity instance, registered in onResume and unregistered in onPause.
     */
    private final ConnectionChangeReceiver connectionReceiver = new ConnectionChangeReceiver();
    private boolean destroyed = false;
    /**
     * Last reported scroll position per view. It is cleared in onPause, so the first report after
     * resuming only records a baseline.
     */
    private final Map<View, Integer> scrollPositions = new HashMap<>();
    private InputMethodManager inputMethodManager;
    /**
     * Starts as true so the banner stays hidden until onResume runs the first check.
     */
    private Boolean online = true;
    private Toolbar toolbar;
    private View noInternetView;
    private SessionManager sessionManager;
    private ViewGroup headerContainer;
    private ViewGroup headerContentContainer;
    /**
     * Also decides whether the banner animates: while the header is hidden, the banner only
     * switches visibility.
     */
    private boolean headerVisible = true;
    private JCTextView toolbarTitle = null;

    /**
     * Runs from onResume and on every connectivity broadcast, so it can repeat with an unchanged
     * state. The subclass hook and the eventing calls fire each time, while the banner methods
     * check visibility and do not re-animate.
     */
    private void updateConnectionState() {
        online = NetworkUtils.isConnected(this);
        onNetworkStateChanged(online);
        if (!online) {
            Eventing.INSTANCE.setOfflineStartTime();
            showNoInternet();
        } else {
            Eventing.INSTANCE.connectionRegained();
            hideNoInternet();
            JCApp.getConnectionListener(this).onConnectionRegained();
        }
    }

    private void hideNoInternet() {
        // The online flag is checked again inside the runnable, so a state change between posting
        // and running is respected.
        UiThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (online && noInternetView != null && noInternetView.getVisibility() == View.VISIBLE) {
                    if( headerVisible) {
                        // Slides the banner up by its own full height over 500 ms as it is set to
                        // GONE.
                        TranslateAnimation anim = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
                        anim.setDuration(500);
                        anim.setZAdjustment(TranslateAnimation.ZORDER_BOTTOM);
                        noInternetView.startAnimation(anim);
                    }
                    noInternetView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showNoInternet() {
        UiThread.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!online && noInternetView != null && noInternetView.getVisibility() != View.VISIBLE) {
                    if(headerVisible) {
                        // Slides the banner down from one full height above into place over 500
                        // ms.
                        TranslateAnimation anim = new TranslateAnimation(
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                        anim.setDuration(500);
                        anim.setZAdjustment(TranslateAnimation.ZORDER_BOTTOM);
                        noInternetView.startAnimation(anim);
                    }
                    noInternetView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Compares each report with the last one for the same view. E.g. positions 0, 3, 3, 1: 0 is
     * stored as the baseline, 3 > 0 hides the header, the repeated 3 changes nothing and is not
     * stored, and 1 < 3 shows the header.
     */
    public void onScrolled(View view, int position) {

        boolean needUpdate = false;
        Integer lastPosition = scrollPositions.get(view);

        if (lastPosition != null) {
            if (position > lastPosition) {
                needUpdate = true;
                hideHeader();
            } else if (position < lastPosition) {
                needUpdate = true;
                showHeader();

            }
        } else {
            needUpdate = true;
        }

        if (needUpdate) {
            scrollPositions.put(view, position);
        }
    }

    /**
     * headerVisible flips at once, so repeated calls during the animation are ignored. Fill-after
     * keeps the header off-screen until the end callback hides the action bar and makes the
     * container invisible.
     */
    public void hideHeader() {
        if (headerVisible) {
            headerVisible = false;
            TranslateAnimation anim = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
            headerContainer.setAnimation(anim);

            anim.setFillAfter(true);
            anim.setDuration(500);

            headerContainer.setAnimation(anim);
            anim.setAnimationListener(new TranslateAnimation.AnimationListener() {


                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    getSupportActionBar().hide();
                    headerContainer.setVisibility(View.INVISIBLE);
                    headerContainer.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            anim.start();
        }
    }

    /**
     * Undoes the up arrow and custom view from initToolbar; the action bar exists only after
     * setContentView has run.
     */
    protected void setupBackToolbar() {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setHomeAsUpIndicator(null);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    public void hideKeyboard() {
        // Uses the decor view's window token; inputMethodManager is set in onCreate.
        inputMethodManager.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Hook for subclasses, called on every connectivity check; the default does nothing.
     */
    protected void onNetworkStateChanged(boolean onlineState) {

    }

    protected final Boolean getOnline() {

        return online;
    }

    /**
     * The two titles are inverse: when the action bar's own title is shown, the custom
     * toolbarTitle view is hidden, and the other way round. toolbarTitle is set by initToolbar.
     */
    protected final void setTitleShown(boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(visible);
            toolbarTitle.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Overloads Activity.setTitle for String arguments. It styles the whole text with a TitleSpan,
     * blanks the action bar title and shows the span in the custom title view.
     */
    protected final void setTitle(String title) {
        final Spannable toolbarTitle = new SpannableString(title);
        toolbarTitle.setSpan(new TitleSpan(this), 0, toolbarTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final ActionBar actionBar = getSupportActionBar();
        setTitleShown(false);
        actionBar.setTitle("");
        this.toolbarTitle.setText(toolbarTitle);
    }

    /**
     * Installs the layout's toolbar as the support action bar with the back arrow and returns
     * mainContainer, which receives each screen's content.
     */
    protected RelativeLayout initToolbar() {
        toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setHomeButtonEnabled(true);
        toolbarTitle = findViewById(R.id.toolbar_title);
        return findViewById(R.id.mainContainer);
    }

    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /**
     * The receiver may not be registered here, in which case unregisterReceiver throws, so the
     * exception is swallowed. Scroll positions are cleared, and the session is paused even when
     * onResume did not resume it.
     */
    protected void onPause() {
        super.onPause();
        scrollPositions.clear();
        try {
            unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            // receiver was not registered
        }
        sessionManager.pause();
        Eventing.INSTANCE.processActivityOnPauseEvent(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (needsRecreate) {
            // Recreates before clearing the flag, so only this restart consumes it.
            recreate();
            needsRecreate = false;
        }
    }

    /**
     * Removes the window background and fetches the input method and session managers; onPause,
     * onResume and hideKeyboard rely on these, so subclasses must call super.onCreate.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        sessionManager = JCApp.getSessionManager(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected void onResume() {
        super.onResume();
        // Registering and then checking at once makes the banner correct without waiting for a
        // broadcast. The session is resumed only when logged in.
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        updateConnectionState();
        if (JCApp.isLoggedIn(this)) {
            sessionManager.resume();
        }
        Eventing.INSTANCE.processActivityOnResumeEvent(this);
    }

    protected void onStop() {
        super.onStop();
    }


    /**
     * wraps the container in a own layout, adds a title bar and loads the noInternetConnection layout
     *
     * @param layoutId layout to be inflated into the holding container
     */
    public void setContentView(int layoutId) {
        // Each call replaces the window content with a fresh container, so the toolbar, banner and
        // header fields are looked up again before the given layout is inflated into
        // mainContainer.
        super.setContentView(R.layout.main_activity_container);
        RelativeLayout parent = initToolbar();
        noInternetView = findViewById(R.id.noInternetTV);
        headerContainer = findViewById(R.id.headerView);
        headerContentContainer = findViewById(R.id.headerViewContent);
        getLayoutInflater().inflate(layoutId, parent);
    }

    public void setContentView(View view) {
        // Same as the layout ID version, except the given view is added to mainContainer instead
        // of inflating a layout.
        super.setContentView(R.layout.main_activity_container);
        RelativeLayout parent = initToolbar();
        noInternetView = findViewById(R.id.noInternetTV);
        headerContainer = findViewById(R.id.headerView);
        headerContentContainer = findViewById(R.id.headerViewContent);
        parent.addView(view);
    }


    /**
     * Starts the activity with the shared in/out animation that most screens here use for forward
     * navigation.
     */
    public final void startActivityWithTransition(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    protected final SearchInputActionbarView createSearchView(SearchListener listener) {
        SearchInputActionbarView searchInputActionbarView = new SearchInputActionbarView(this);
        getSupportActionBar().setCustomView(searchInputActionbarView);
        setTitleShown(true);
        searchInputActionbarView.setSearchListener(listener);
        return searchInputActionbarView;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Every launch for a result gets the same forward transition.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Makes the action bar and header visible first, then slides the header down from one height
     * above into place.
     */
    public void showHeader() {

        if (!headerVisible) {
            headerVisible = true;
            getSupportActionBar().show();
            headerContainer.setVisibility(View.VISIBLE);
            headerContainer.setVisibility(View.VISIBLE);
            TranslateAnimation anim = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            headerContainer.setAnimation(anim);

            anim.setFillAfter(true);
            anim.start();
            headerContainer.setAnimation(anim);
            anim.setDuration(500);
            anim.start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that finishes with 123456 for request 2456 makes this activity finish with the
        // same result and no animation. Its own parent then sees 123456 and closes too, but only
        // if it launched this activity with request 2456.
        if (resultCode == 123456 && requestCode == 2456) {
            setResult(123456);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * headerContentContainer exists only after setContentView.
     */
    public void addHeaderView(View view) {
        headerContentContainer.addView(view);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back transition is applied after super, and the keyboard is then hidden.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        hideKeyboard();
    }

    /**
     * Re-checks connectivity on every broadcast it receives while registered.
     */
    private class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionState();
        }
    }

    /**
     * Passes the first visible item index as the scroll position, so scrolling down a list hides
     * the header and scrolling up shows it.
     */
    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            onScrolled(view, firstVisibleItem);
        }
    };

}
