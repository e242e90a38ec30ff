/*
 * Image view that shows at most one badge for a user, chosen in priority order: staff, then
 * verified, then ultra user, and otherwise a follower-count tier from an asynchronous stats
 * lookup. The view starts invisible, and showBadgeFor sets both the image and the visibility. The
 * pending lookup is kept in a field so that cancelStatsRequest can cancel it once the caller no
 * longer needs the result.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.user;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserStatsResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.users.stats.UserStatsRequest;

import com.google.common.base.Preconditions;

import profile.FollowContext;

import futures.FutureUtils;

import app.resources.DrawableResources;

import executors.BackgroundExecutor;

public final class JCUserBadge extends AppCompatImageView {
    /**
     * Holds the future from the latest follower-count lookup. It is assigned only when none of the
     * three flag badges apply, and each new lookup replaces the earlier reference.
     */
    private ListenableFuture<UserStatsResponse> statsRequest;

    public JCUserBadge(Context context) {
        this(context, null);
    }

    public JCUserBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCUserBadge(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // INVISIBLE rather than GONE, so the badge keeps its layout space before any badge is
        // chosen.
        hide();
    }

    public void showBadgeFor(FollowContext user) {
        Preconditions.checkNotNull(user, "Must pass in a user!");
        // Each flag branch returns early, so a user who is both staff and verified shows only the
        // staff badge and no stats request is made.
        if (user.isStaff()) {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.badge_staff));
            setVisibility(VISIBLE);
            return;
        }
        if (user.isVerified()) {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_verified));
            setVisibility(VISIBLE);
            return;
        }
        if (user.isUltraUser()) {
            setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_ultrauser));
            setVisibility(VISIBLE);
            return;
        }
        // getCachedOrRefresh may answer from a cached response, but the image is still set only
        // when the future completes.
        statsRequest = new UserStatsRequest(user.getUserId()).getCachedOrRefresh();
        Futures.addCallback(statsRequest, new FutureCallback<UserStatsResponse>() {
            @Override
            public void onSuccess(UserStatsResponse result) {
                Preconditions.checkNotNull(result);
                setVisibility(VISIBLE);
                // Tiers are tested from the highest down, so 12000 followers takes the first
                // branch, 1500 reaches only the 1000 tier, and anything under 1000 hides the
                // badge.
                if (result.getFollowersCount() >= 10000) {
                    setImageResource(DrawableResources.counter_higher_than_10k);
                } else if (result.getFollowersCount() >= 5000) {
                    setImageResource(DrawableResources.counter_higher_than_5k);
                } else if (result.getFollowersCount() >= 2000) {
                    setImageResource(DrawableResources.counter_higher_than_2k);
                } else if (result.getFollowersCount() >= 1000) {
                    setImageResource(DrawableResources.counter_higher_than_1k);
                } else {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed or cancelled lookup hides the badge with GONE, which removes its layout
                // space.
                setVisibility(GONE);
            }
        }, BackgroundExecutor.forCallbacks());
    }

    public void cancelStatsRequest() {
        FutureUtils.cancel(statsRequest);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
