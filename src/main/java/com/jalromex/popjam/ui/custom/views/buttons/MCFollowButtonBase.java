/*
 * Follow button used in two modes that share one state display. bind sets tag mode: the followed
 * flag comes from PopjamTagInfo, and each click sends a follow or unfollow tag request, then flips
 * the flag. loadRelationship sets user mode: it fetches the relationship map, shows blocked,
 * following or follow, and clicks toggle through RelationshipActions. setState stores followState
 * and changes icon, background and text. Subclasses provide a layout containing btn_layout,
 * btn_icon and btn_text.
 */
package com.jalromex.popjam.ui.custom.views.buttons;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FollowTagResponse;
import com.jalromex.jellychat.UnfollowTagResponse;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.thrift.CrashLoggingCallback;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.RelationshipRequest;
import com.jalromex.popjam.server.new_structure.server_helper.CurrentUser;

import com.google.common.base.Optional;

import relationships.RelationshipActions;

import com.jalromex.jellychat.PopjamTagInfo;

import profile.FollowContext;

import java.util.Map;

import futures.FutureUtils;

import executors.BackgroundExecutor;

import actions.TapAction;

public abstract class MCFollowButtonBase extends RelativeLayout {

    public MCFollowButtonBase(Context context) {
        this(context, null);
    }

    public MCFollowButtonBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCFollowButtonBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // getLayoutResId runs from this constructor before subclass fields exist, so
        // implementations must return a constant, as the three subclasses do.
        LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        buttonLayout = (RelativeLayout) findViewById(R.id.btn_layout);
        iconView = (ImageView) findViewById(R.id.btn_icon);
        textView = (TextView) findViewById(R.id.btn_text);
        iconView.setImageResource(R.drawable.ico_followplus);
        buttonLayout.setClickable(true);

        // followState's initializer has already run, so this shows the loading look until bind or
        // loadRelationship changes it.
        setState(followState);
    }

    /**
     * Only updates the UI state and installs the tag click handler. No request is sent until the
     * button is clicked.
     */
    public final void bind(PopjamTagInfo followStatus, String tagName) {
        tagId = followStatus.getTag().getTag();
        if (followStatus.isIsFollowed()) {
            setState(FollowState.FOLLOWING);
            followed = true;
        } else {
            setState(FollowState.FOLLOW);
            followed = false;
        }
        this.tagName = tagName;
        setDefaultClickListener();
    }

    private ListenableFuture<Map<String, UserRelationship>> relationshipFuture;

    public final void loadRelationship(final FollowContext followContext, final UserFollowedUnfollowedTaxonomy userFollowedUnfollowedTaxonomy) {
        // Returns before any request or listener is set, so the button keeps its current look and
        // click handler.
        if (CurrentUser.isLoggedInUser(followContext.getUserId())) {
            // don't load relationship for own user.
            return;
        }

        final RelationshipRequest relationshipRequest = new RelationshipRequest(getContext(), followContext.getTargetUserId());
        // Kept in a field so cancelRequest can cancel it.
        relationshipFuture = relationshipRequest.getCachedOrRefresh();
        // The callback is posted to the main looper because it changes views.
        Futures.addCallback(relationshipFuture, new CrashLoggingCallback<Map<String, UserRelationship>>() {
            @Override
            public void onSuccess(Map<String, UserRelationship> relationships) {
                final RelationshipActions actions = new RelationshipActions(followContext, userFollowedUnfollowedTaxonomy);
                if (actions.isBlocked(relationships)) {
                    setState(FollowState.BLOCKED);
                } else if (actions.isFollowing(relationships)) {
                    setState(FollowState.FOLLOWING);
                } else {
                    setState(FollowState.FOLLOW);
                }

                setClickAction(relationships, actions);
            }
        }, new Handler(Looper.getMainLooper())::post);
    }

    public FollowState getFollowState() {
        return followState;
    }

    /**
     * Resets to the loading look and removes the click handler, so a later loadRelationship or
     * bind must reinstall one.
     */
    public final void cancelRequest() {
        FutureUtils.cancel(relationshipFuture);
        setState(FollowState.LOADING);
        buttonLayout.setOnClickListener(null);
    }

    public void setClickAction(final Map<String, UserRelationship> relationships, final RelationshipActions actions) {
        // Each click decides using the relationships map captured here at load time.
        buttonLayout.setOnClickListener(view -> toggleRelationship(actions, relationships, view));
    }

    public void setDefaultClickListener() {
        buttonLayout.setOnClickListener(view -> onButtonClicked(view));
    }

    public void setDrawable(int resId) {
        iconView.setImageResource(resId);
    }

    public abstract int getLayoutResId();

    /**
     * The only writer of followState. The blocked look does not set a text color, so it keeps the
     * previous one.
     */
    private void setState(FollowState state) {
        followState = state;
        switch (state) {
            case LOADING:
                setLoadingAppearance();
                break;
            case FOLLOW:
                setFollowAppearance();
                break;
            case FOLLOWING:
                setFollowingAppearance();
                break;
            case BLOCKED:
                setBlockedAppearance();
                break;
        }
    }

    private void setLoadingAppearance() {
        iconView.setVisibility(GONE);
        buttonLayout.setBackgroundResource(R.drawable.bkg_button_white);
        textView.setText(getContext().getString(R.string.loading));
        textView.setTextColor(getResources().getColor(R.color.gray_color));
        invalidate();
    }

    private void setFollowingAppearance() {
        iconView.setVisibility(GONE);
        buttonLayout.setBackgroundResource(R.drawable.bkg_button_light_pink);
        textView.setText(getContext().getString(R.string.following));
        textView.setTextColor(getResources().getColor(R.color.white));
        invalidate();
    }

    private void setFollowAppearance() {
        iconView.setVisibility(VISIBLE);
        buttonLayout.setBackgroundResource(R.drawable.bkg_button_pink_selector);
        textView.setText(getContext().getString(R.string.follow));
        textView.setTextColor(getResources().getColor(R.color.white));
        invalidate();
    }

    private void setBlockedAppearance() {
        iconView.setVisibility(GONE);
        buttonLayout.setBackgroundResource(R.drawable.bkg_button_red_selector);
        textView.setText(getContext().getString(R.string.unblock));
        invalidate();
    }

    public enum FollowState {
        LOADING(0), FOLLOWING(1), FOLLOW(2), BLOCKED(3);

        private final int value;

        FollowState(int value) {
            this.value = value;
        }
    }

    private final RelativeLayout buttonLayout;
    private final ImageView iconView;
    private final TextView textView;
    private FollowState followState = FollowState.LOADING;
    /**
     * When present, it runs after every click in both modes.
     */
    private Optional<TapAction> pendingListener = Optional.absent();
    private boolean followed = false;
    private String tagId = "";
    private String tagName = "";

    /**
     * The UI switches to following immediately, without waiting for the server response. The
     * success callback does nothing.
     */
    private void followTag() {
        Eventing.INSTANCE.followedTag(tagId, tagName);
        Futures.addCallback(JCApp.getThriftClient().followTag(tagId), new CrashLoggingCallback<FollowTagResponse>() {
            @Override
            public void onSuccess(FollowTagResponse result) {
            }
        }, MoreExecutors.directExecutor());
        setState(FollowState.FOLLOWING);
    }

    private void unfollowTag() {
        Eventing.INSTANCE.unfollowedTag(tagId, tagName);
        Futures.addCallback(JCApp.getThriftClient().unfollowTag(tagId), new CrashLoggingCallback<UnfollowTagResponse>() {
            @Override
            public void onSuccess(UnfollowTagResponse result) {

            }
        }, MoreExecutors.directExecutor());
        setState(FollowState.FOLLOW);
    }

    private void toggleRelationship(final RelationshipActions actions, final Map<String, UserRelationship> relationships, final View button) {
        // Blocked is treated like following: the click takes the unfollow branch and shows Follow.
        if (actions.isFollowing(relationships) || actions.isBlocked(relationships)) {
            setState(FollowState.FOLLOW);
            actions.unfollow(getContext(), relationships);
        } else {
            setState(FollowState.FOLLOWING);
            actions.follow(getContext(), relationships);
        }
        if (pendingListener.isPresent()) {
            pendingListener.get().perform();
        }
    }

    private void onButtonClicked(View button) {
        if (followed) {
            unfollowTag();
        } else {
            followTag();
        }
        // Flipped after sending, so the next click sends the opposite request.
        followed = !followed;
        if (pendingListener.isPresent()) {
            pendingListener.get().perform();
        }
    }
}
