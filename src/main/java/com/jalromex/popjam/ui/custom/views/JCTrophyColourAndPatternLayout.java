/*
 * Draws a pattern drawable at 30% opacity in a child layout laid over this view's own background
 * colour. The child gets its size and background only after the first layout pass has measured the
 * parent. setColour changes only the colour underneath, so the pattern stays on top of whatever
 * colour is set.
 */
package com.jalromex.popjam.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.jalromex.popjam.R;

import app.util2.DrawableUtils;

/**
 * Shows a background colour with a translucent trophy pattern laid over it
 */
public class JCTrophyColourAndPatternLayout extends RelativeLayout {

    private RelativeLayout patternLayout;

    public JCTrophyColourAndPatternLayout(final Context context) {
        super(context);
        init();
    }

    public JCTrophyColourAndPatternLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JCTrophyColourAndPatternLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {

        // The child is added with no explicit size; its size is known only after layout, so it is
        // set by the listener below.
        patternLayout = new RelativeLayout(getContext());

        addView(patternLayout);

        patternLayout.setAlpha(0.3f);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The listener is removed first, so the size is copied and the pattern applied
                // once rather than on every later layout pass.
                JCTrophyColourAndPatternLayout.this.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                final int width = JCTrophyColourAndPatternLayout.this.getMeasuredWidth();
                final int height = JCTrophyColourAndPatternLayout.this.getMeasuredHeight();

                // The child takes the parent's measured width and height, so the pattern covers
                // the whole view.
                patternLayout.setLayoutParams(new LayoutParams(width, height));

                applyPatternBackground();
            }
        });
    }

    final void applyPatternBackground() {
        patternLayout.setBackgroundDrawable(DrawableUtils.getDrawable(getContext(),
                R.drawable.pattern_trophy));
    }

    public final void setColour(final int value) {
        setBackgroundColor(value);
    }

}
