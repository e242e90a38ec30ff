/*
 * Profile post cell for daily challenge posts that is never tappable and never shows the rich
 * content footer.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.content.Context;
import android.util.AttributeSet;

import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.adapters.cells.profile.ProfilePostInnerCell;

public class DailyChallengePostInnerCell extends ProfilePostInnerCell {

    public DailyChallengePostInnerCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DailyChallengePostInnerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(FeedPost post) {
        // Must run before super.bind, because setupInnerCell reads the disabled flag when deciding
        // whether to attach the thumbnail click listener.
        disableClicks();
        super.bind(post);
    }

    @Override
    protected void setupInnerCell(FeedPost post) {
        super.setupInnerCell(post);
        // Runs after the parent setup, so it overrides any footer the parent showed, including
        // video or quiz icons.
        richContentFooter.setVisibility(GONE);
    }
}
