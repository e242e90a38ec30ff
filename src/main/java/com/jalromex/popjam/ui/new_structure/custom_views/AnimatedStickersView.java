/*
 * Draws a square set of animated stickers for one feed post and keeps redrawing them while
 * animation is on. setPost rebuilds the sticker list and requests a draw. onDraw sizes and draws
 * each sticker, then schedules invalidateRunnable 67 ms later. The runnable asks for the next draw
 * only while animated is true and the list is non-empty, so the loop stops by itself once either
 * changes.
 */
package com.jalromex.popjam.ui.new_structure.custom_views;

import ah.AnimatedSticker;
import ah.StickerPosition;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.FeedItemId;
import com.jalromex.jellychat.MessageId;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;

import com.google.common.base.Optional;

import e6.IterableStream;

import eh.StickerGif;

import java.util.LinkedList;
import java.util.List;

public final class AnimatedStickersView extends View {
    private final List<AnimatedSticker> stickers = new LinkedList<>();
    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * builds the view; the redraw delay runs there.
     */
    private final Handler handler = new Handler();
    private final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            if (animated && stickers.size() > 0) {
                postInvalidate();
            }
        }
    };

    private Optional<FeedItemId> feedItemId = Optional.absent();
    private Optional<MessageId> messageId = Optional.absent();
    private boolean animated;

    public AnimatedStickersView(final Context context) {
        super(context);
    }

    public AnimatedStickersView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedStickersView(final Context context, final AttributeSet attrs,
                                final int defStyle) {
        super(context, attrs, defStyle);
    }

    private void drawStickers(Canvas canvas) {
        for (AnimatedSticker sticker : stickers) {
            sticker.setCanvasSize(canvas.getWidth(), canvas.getHeight());
            sticker.draw(canvas, animated);
        }

        // Posted after every draw, even when nothing animates; the runnable decides whether the
        // loop continues.
        handler.postDelayed(invalidateRunnable, 67);
    }

    public void setPost(FeedPost post, final List<StickerPosition> stickerItems,
                        final boolean canAnimate) {
        // A post without animated stickers empties the list, so the next draw paints nothing and
        // the pending runnable stops the loop; feedItemId keeps its old value.
        if (post.getAnimatedStickerPositions().isEmpty()) {
            stickers.clear();
            return;
        }
        // same post with the same stickers already loaded
        if (post.getFeedItemId().isPresent() && feedItemId.isPresent()
                && feedItemId.get().deepEquals(post.getFeedItemId().get())
                && post.getAnimatedStickerPositions().size() == stickers.size()) {
            // Rebinding the same post keeps the loaded stickers and their animation state: post A
            // with 3 positions while 3 stickers are loaded returns here, and animated is not
            // updated.
            return;
        }
        feedItemId = post.getFeedItemId();
        // Set before the first draw so the loop started by postInvalidate below already knows
        // whether to continue.
        animated = canAnimate;
        stickers.clear();
        for (StickerPosition sticker : stickerItems) {
            AnimatedSticker stickerToAdd = new AnimatedSticker(this, sticker);
            stickers.add(stickerToAdd);
        }
        if (stickers.size() > 0) {
            postInvalidate();
        }
    }

    public ListenableFuture<List<StickerGif>> getSuccessfulStickerGifs() {
        // Guava's successfulAsList waits for every gif future and puts null in place of any that
        // fail or are cancelled, so callers must skip nulls; no stickers gives an empty list.
        return Futures.successfulAsList(IterableStream.from(
                stickers
        ).transform(AnimatedSticker::getGifFuture).toList());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        //must be square
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: a width of 300 px gives a 300 × 300 view.
        setMeasuredDimension(size, size);
    }
}
