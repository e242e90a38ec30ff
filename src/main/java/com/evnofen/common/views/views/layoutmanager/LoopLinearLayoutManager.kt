/*
 * Lays out child views in one horizontal row and scrolls it endlessly, wrapping from the last
 * adapter position back to the first and the other way. onLayoutChildren fills the row from
 * position 0 until the width is covered. After that, scrollHorizontallyBy calls fillOnScroll to
 * add at most one view at the edge the row is moving toward. It then shifts all children by the
 * scroll distance and calls recycleOffscreenViews to drop views that have left the opposite side.
 * Children are placed at top 0 with their own measured height.
 */
package com.evnofen.common.views.views.layoutmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LoopLinearLayoutManager protected constructor(
) : LinearLayoutManager(null, RecyclerView.HORIZONTAL, false) {

        /**
         * Returns the distance to scroll: dx whenever a child exists, 0 when there are no
         * children, and also 0 when scrolling backward without a recycler.
         */
        private fun fillOnScroll(dx: Int, recycler: RecyclerView.Recycler?): Int =
                if (dx > 0) {
                        val lastVisibleView: View = getChildAt(childCount - 1) ?: return 0
                        val lastPos: Int = getPosition(lastVisibleView)
                        // A positive dx moves content left, so a view is added only when the last
                        // child's right edge is inside the view; one view per call.
                        if (lastVisibleView.right < width) {
                                val scrapView: View = when {
                                        // Wraps around: with 5 items, position 4 is followed by
                                        // position 0.
                                        lastPos == itemCount - 1 -> recycler?.getViewForPosition(0)
                                        else -> recycler?.getViewForPosition(lastPos + 1)
                                } ?: return dx
                                addView(scrapView)
                                measureChildWithMargins(scrapView, 0, 0)
                                val scrapViewWidth: Int = getDecoratedMeasuredWidth(scrapView)
                                val scrapViewHeight: Int = getDecoratedMeasuredHeight(scrapView)
                                // Placed directly right of the last child, before the caller
                                // applies the scroll offset.
                                layoutDecorated(scrapView, lastVisibleView.right, 0, lastVisibleView.right + scrapViewWidth, scrapViewHeight)

                                dx
                        } else {
                                dx
                        }
                } else {
                        val firstView: View = getChildAt(0) ?: return 0
                        val firstPos: Int = getPosition(firstView)
                        // Prepends only when the first child's left edge has reached the view's
                        // left side.
                        if (firstView.left >= 0) {
                                val scrapView: View = when {
                                        // Before position 0 comes itemCount - 1, so with 5 items
                                        // position 0 is preceded by 4.
                                        firstPos == 0 -> recycler?.getViewForPosition(itemCount - 1)
                                        else -> recycler?.getViewForPosition(firstPos - 1)
                                } ?: return 0
                                // Index 0 keeps child order matching left-to-right order, which
                                // the getChildAt(0) and getChildAt(childCount - 1) lookups depend
                                // on.
                                addView(scrapView, 0)
                                measureChildWithMargins(scrapView, 0, 0)
                                val scrapViewWidth: Int = getDecoratedMeasuredWidth(scrapView)
                                val scrapViewHeight: Int = getDecoratedMeasuredHeight(scrapView)
                                // Ends at the first child's left edge, so it starts at a negative
                                // x until the scroll offset moves it in.
                                layoutDecorated(scrapView, firstView.left - scrapViewWidth, 0, firstView.left, scrapViewHeight)

                                dx
                        } else {
                                dx
                        }
                }

        private fun recycleOffscreenViews(
                dx: Int,
                recycler: RecyclerView.Recycler?,
        ) {
                if (recycler == null) return
                for (i in 0 until childCount) {
                        val child: View = getChildAt(i) ?: continue
                        // Moving left (dx > 0) only views fully past the left edge are removed;
                        // moving right, only views fully past the right edge.
                        if (dx > 0) {
                                if (child.right < 0) {
                                        removeAndRecycleView(child, recycler)
                                }
                        } else {
                                if (child.left > width) {
                                        removeAndRecycleView(child, recycler)
                                }
                        }
                }
        }

        override fun onLayoutChildren(
                recycler: RecyclerView.Recycler?,
                state: RecyclerView.State?,
        ) {
                // With no items, the views of the last layout are removed and recycled.
                if (itemCount <= 0) {
                        recycler?.let { removeAndRecycleAllViews(it) }
                        return
                }
                // isPreLayout is a non-null Boolean, so this returns only when state is null; its
                // value is otherwise unused.
                state?.isPreLayout ?: return

                // All attached views go to scrap, so each layout rebuilds the row from position 0
                // and the scroll position is not kept.
                detachAndScrapAttachedViews(recycler ?: return)
                var offsetX = 0
                for (i in 0 until itemCount) {
                        val scrapView: View = recycler.getViewForPosition(i)
                        addView(scrapView)
                        measureChildWithMargins(scrapView, 0, 0)
                        val scrapViewWidth: Int = getDecoratedMeasuredWidth(scrapView)
                        val scrapViewHeight: Int = getDecoratedMeasuredHeight(scrapView)

                        val right: Int = offsetX + scrapViewWidth
                        layoutDecorated(scrapView, offsetX, 0, right, scrapViewHeight)
                        offsetX += scrapViewWidth

                        // Stops once the row passes the right edge: width 1000 with 300-pixel
                        // items adds positions 0 to 3, ending at offset 1200.
                        if (offsetX > width) break
                }
        }

        override fun scrollHorizontallyBy(
                dx: Int,
                recycler: RecyclerView.Recycler?,
                state: RecyclerView.State?,
        ): Int {
                val scrolled: Int = fillOnScroll(dx, recycler)
                when (scrolled) {
                        0 -> return scrolled
                        else -> {
                                // Children move opposite to dx: a positive dx shifts them left.
                                offsetChildrenHorizontal(-scrolled)
                                // recycle views that have scrolled past either end of the screen
                                recycleOffscreenViews(dx, recycler)
                                return scrolled
                        }
                }
        }

        /**
         * Always true, so every horizontal drag reaches scrollHorizontallyBy, even with a single
         * item.
         */
        override fun canScrollHorizontally(): Boolean = true

        /**
         * Children added without layout params size to their content.
         */
        override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
        )
}
