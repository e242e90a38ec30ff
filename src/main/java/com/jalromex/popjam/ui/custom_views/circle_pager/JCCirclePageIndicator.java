/*
 * Shows the current ViewPager position as a row of circles, reading the page count from the
 * pager's adapter on every draw. setViewPager must be called first: it registers this view as the
 * pager's page-change listener and copies the pager's current item. After that, onPageSelected
 * keeps currentPage in step and redraws. With no pager, no adapter, or fewer than two pages,
 * nothing is drawn.
 */
package com.jalromex.popjam.ui.custom_views.circle_pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page; the current page's dot is filled.
 */
public class JCCirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public JCCirclePageIndicator(Context context) {
        this(context, null);
    }

    public JCCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels turned into pixels, so at density 2 the radius is 8 px.
        radius = 4 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(Color.DKGRAY);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);
    }

    /** Follows this pager's pages; called again after the pager's adapter is swapped. */
    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager stops its page changes from moving these dots, and
        // passing the same pager twice does not register this listener twice.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // onPageSelected fires only on a change, so the starting position has to be read here.
        currentPage = pager.getCurrentItem();
        invalidate();
    }

    public int getPageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One diameter plus vertical padding plus 2 px: radius 8 with no padding gives 18.
        int height = (int) (radius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count <= 1) {
            return;
        }
        float gap = radius * 3;
        // Centres are three radii apart and the row is centred: width 300, radius 8 and 4 pages
        // give gap 24, span 72, and centres at 114, 138, 162 and 186.
        float start = (getWidth() - (count - 1) * gap) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * gap, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    /**
     * Scroll offsets are ignored, so the filled dot jumps only when a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
