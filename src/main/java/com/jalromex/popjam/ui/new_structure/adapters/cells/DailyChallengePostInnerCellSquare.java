/*
 * Restyles the daily challenge thumbnail with square corners and a white border of the
 * rounded_corner_border size on each bind, then binds it as the parent does.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.makeramen.RoundedImageView;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.custom_views.feed.SquareRoundedImageView;

public class DailyChallengePostInnerCellSquare extends DailyChallengePostInnerCell {

    public DailyChallengePostInnerCellSquare(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DailyChallengePostInnerCellSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(FeedPost post) {
        // The cast requires the layout's mPostThumb1 view to be a SquareRoundedImageView; any
        // other image view type throws ClassCastException here.
        RoundedImageView thumb = (SquareRoundedImageView) postThumb;
        // Converting 0 dp gives 0 px at any screen density, so the corners are square.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        thumb.setCornerRadius(radius);
        thumb.setBorderColor(getResources().getColor(R.color.white));
        thumb.setBorderWidth(getResources().getDimension(R.dimen.rounded_corner_border));
        postThumb = thumb;
        super.bind(post);
    }
}
