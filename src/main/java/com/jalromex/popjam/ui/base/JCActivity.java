/*
 * Base activity that places a subclass's layout inside a shared container holding a toolbar, a
 * header and a no-internet banner, and that tracks connectivity. Both setContentView overloads
 * inflate main_activity_container and call initToolbar to set up the action bar. They then put the
 * subclass content into the mainContainer view that initToolbar returns. While the activity is
 * resumed, a broadcast receiver calls updateConnectionState, which stores the online flag,
 * notifies subclasses, reports to Eventing and posts a banner show or hide to the main thread. It
 * also applies custom transition animations when navigating forward and back, and hides the
 * keyboard on back.
 */
package com.jalromex.popjam.ui.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom_views.JCTextView;

import gk.TitleSpan;

import app.core.MainThread;

import nk.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import theme.ToolbarHost;

@SuppressLint("RestrictedApi")
public abstract class JCActivity extends AppCompatActivity implements ToolbarHost {

    /**
     * One receiver per activity, registered in onResume and unregistered in onPause, so
     * connectivity is only tracked while the activity is resumed.
     */
    private final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver();
    private final Map<View, Integer> viewFlags = new HashMap<>();
    /**
     * Static, so it is shared by every JCActivity subclass: the first activity to restart after it
     * is set recreates itself and clears it, so only that one activity is recreated.
     */
    public static boolean recreateOnRestart;
    private InputMethodManager inputMethodManager;
    private ViewGroup headerView;
    private View noInternetView;
    private Toolbar toolbar;
    /**
     * Starts true, so the banner stays hidden and getOnline reports true until the first
     * connectivity check in onResume.
     */
    private Boolean online = true;
    /**
     * showHeader only acts while this is false and sets it back to true; the banner slides in and
     * out only while it is true.
     */
    private boolean animated = true;
    /**
     * Stays null until initToolbar runs, so setTitle and setTitleVisible need setContentView to
     * have been called first.
     */
    private JCTextView titleView = null;

    /**
     * Runs on every resume and on every connectivity broadcast. The online field is written before
     * the banner runnables are posted, because they check it again when they run and drop a stale
     * request.
     */
    private void updateConnectionState() {
        final boolean isConnected = NetworkUtils.isConnected(JCActivity.this);
        online = isConnected;
        // The subclass hook runs before the Eventing calls and the banner update.
        onConnectionStateChanged(isConnected);
        if (!online) {
            Eventing.INSTANCE.setOfflineStartTime();
            showNoInternetView();
        } else {
            Eventing.INSTANCE.connectionRegained();
            hideNoInternetView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 123456 for request 2456 is passed up with the same code, and the activity
        // finishes without an animation. A chain of activities opened with request 2456 therefore
        // closes one after another.
        if ((resultCode == 123456) && (requestCode == 2456)) {
            setResult(123456);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        hideKeyboard();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        viewFlags.clear();
        // unregisterReceiver throws if the receiver is not registered, for example when onResume
        // never registered it; the exception is swallowed here.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (recreateOnRestart) {
            recreate();
            recreateOnRestart = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register for network state receiver
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Checked straight after registering, so the banner matches the current state without
        // waiting for a broadcast.
        updateConnectionState();

        Eventing.INSTANCE.processActivityOnResumeEvent();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The given layout is not used as the root: the shared container becomes the content, and
        // layoutResID is inflated as a child of mainContainer.
        super.setContentView(R.layout.main_activity_container);
        RelativeLayout container = initToolbar();
        // These lookups must follow the container inflation, because both views live in
        // main_activity_container.
        noInternetView = findViewById(R.id.noInternetTV);
        headerView = findViewById(R.id.headerView);
        getLayoutInflater().inflate(layoutResID, container);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    protected final void setTitleVisible(boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(visible);
            // true shows the action bar's own title and hides the custom title view, and false
            // does the reverse; nothing happens when there is no support action bar.
            titleView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    protected final void setTitle(final String title) {
        Spannable text = new SpannableString(title);
        // The span covers the whole string, for example 0 to 5 for "Music".
        text.setSpan(new TitleSpan(JCActivity.this), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        // The action bar title is hidden and blanked, so only the styled custom title view shows
        // text.
        setTitleVisible(false);
        actionBar.setTitle("");
        titleView.setText(text);
    }

    /**
     * Requires a content view that contains my_awesome_toolbar, toolbar_title and mainContainer,
     * and returns mainContainer as the parent for subclass content.
     */
    protected RelativeLayout initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setHomeButtonEnabled(true);
        titleView = findViewById(R.id.toolbar_title);
        return findViewById(R.id.mainContainer);
    }

    public void showHeader() {

        if (!animated) {
            animated = true;
            getSupportActionBar().show();
            headerView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.VISIBLE);
            // Slides the header down from one full header height above its place (-1.0 of its own
            // height) to its resting position.
            TranslateAnimation anim = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);

            headerView.setAnimation(anim);
            anim.setFillAfter(true);
            anim.start();
            headerView.setAnimation(anim);
            anim.setDuration(500);
            anim.start();
        }
    }

    /**
     * Uses super.startActivity directly and then applies the same forward transition that
     * startActivityForResult uses.
     */
    public final void startActivityWithAnimation(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(R.layout.main_activity_container);
        ViewGroup container = initToolbar();
        noInternetView = findViewById(R.id.noInternetTV);
        headerView = findViewById(R.id.headerView);
        container.addView(view);
    }

    private void hideNoInternetView() {
        // The check inside the runnable reads online when the runnable runs, not when it is
        // posted.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // Acts only when online, after setContentView has found the banner, and while the
                // banner is still visible, so repeated calls do nothing.
                if (online && noInternetView != null && noInternetView.getVisibility() == View.VISIBLE) {
                    if (animated) {
                        // Slides the banner up out of view, drawn below other content; the
                        // visibility change just after it happens at once.
                        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, -1.0f);
                        anim.setDuration(500);
                        anim.setZAdjustment(Animation.ZORDER_BOTTOM);
                        noInternetView.startAnimation(anim);
                    }

                    noInternetView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showNoInternetView() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                // Mirror of hideNoInternetView: acts only while offline and while the banner is
                // not yet visible, sliding it down from above.
                if (!online && noInternetView != null && noInternetView.getVisibility() != View.VISIBLE) {
                    if (animated) {
                        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f,
                                Animation.RELATIVE_TO_SELF, 0f);
                        anim.setDuration(500);
                        anim.setZAdjustment(Animation.ZORDER_BOTTOM);
                        noInternetView.startAnimation(anim);
                    }
                    noInternetView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void hideKeyboard() {
        // Uses the decor view's window token with flags 0; inputMethodManager is set in onCreate,
        // so this needs onCreate to have run.
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected final Boolean getOnline() {
        return online;
    }

    /**
     * Default does nothing; subclasses override it to react on each resume and each connectivity
     * broadcast.
     */
    protected void onConnectionStateChanged(boolean isOnline) {

    }

    /**
     * Inner class so that it can call updateConnectionState on the enclosing activity.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateConnectionState();
        }
    }

}
