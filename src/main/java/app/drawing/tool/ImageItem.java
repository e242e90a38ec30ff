/*
 * Draws one bitmap as a movable scene item, from either a Bitmap given to the constructor or a URL
 * string loaded in the background. Drawing tries the supplied bitmap first, then the soft-cached
 * loaded one, and then decodes the URL on the spot. Whenever a loaded bitmap arrives, bounds and
 * the hit tester are rebuilt from its density-scaled size, so the matrices and contains() follow
 * the real image. Touches update the shared GestureTransform through the gesture handler. The
 * paint's alpha shows whether the item is enabled or dimmed.
 */
package app.drawing.tool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import app.core.BitmapLoader;
import app.geometry.RectHitTester;
import app.touch.TouchGestureHandler;
import app.util2.DrawableUtils;
import callback.BitmapCallback;
import gesture.transform.GestureTransform;

import java.lang.ref.SoftReference;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

public class ImageItem extends TransformItem {

    private final Paint paint;
    private final GestureTransform transform;
    private final TouchGestureHandler touchHandler;
    /**
     * Starts as a 0×0 placeholder for URL items. It is replaced, not resized, once the image size
     * is known, and getBounds returns whichever Rect is current.
     */
    private Rect bounds;
    /**
     * Rebuilt each time bounds is replaced, so hit tests use the latest size.
     */
    private RectHitTester hitTester;

    /**
     * Exactly one of urlSlot and bitmapSlot is present: the URL constructor fills urlSlot and the
     * Bitmap constructor fills bitmapSlot.
     */
    private final Optional<String> urlSlot;
    private final Optional<Bitmap> bitmapSlot;
    private final Optional<String> titleSlot;
    private final Optional<String> subtitleSlot;
    /**
     * Held softly, so the garbage collector may reclaim the decoded image under memory pressure.
     * An empty reference sends drawing back to drawLoaded, which decodes again.
     */
    private SoftReference<Bitmap> cachedBitmap;

    public ImageItem(Context context, final String url, String title, String subtitle) {

        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(url, "Image url cannot be null.");

        urlSlot = Optional.of(url);
        titleSlot = Optional.fromNullable(title);
        subtitleSlot = Optional.fromNullable(subtitle);
        cachedBitmap = new SoftReference<>(null);
        bitmapSlot = Optional.absent();

        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The callback swaps in the loaded bitmap and matching bounds and hit tester.
        // getScaledWidth and getScaledHeight convert pixel size to display density: a 100 px wide
        // bitmap marked 160 dpi becomes 300 on a 480 dpi display.
        BitmapLoader.loadBitmap(context, url, new BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                cachedBitmap = new SoftReference<>(bitmap);
                bounds = new Rect(0, 0, cachedBitmap.get().getScaledWidth(metrics), cachedBitmap.get().getScaledHeight(metrics));
                hitTester = new RectHitTester(transform, bounds);
            }
        });
        bounds = new Rect(0, 0, 0, 0);
        paint = new Paint(Paint.DITHER_FLAG);
        transform = new GestureTransform(0.1f, 10.0f);
        touchHandler = new TouchGestureHandler(context);
        hitTester = new RectHitTester(transform, bounds);
    }

    public ImageItem(Context context, String url) {

        this(context, url, null, null);
    }

    public ImageItem(Context context, Bitmap bitmap) {

        this.bitmapSlot = Optional.of(bitmap);
        this.urlSlot = Optional.absent();
        this.cachedBitmap = new SoftReference<>(null);
        this.titleSlot = Optional.absent();
        this.subtitleSlot = Optional.absent();

        paint = new Paint(Paint.DITHER_FLAG);
        // Bounds here use the raw pixel size with no density scaling, unlike the URL path.
        bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        transform = new GestureTransform(0.1f, 10.0f);
        touchHandler = new TouchGestureHandler(context);
        hitTester = new RectHitTester(transform, bounds);
    }

    private void drawLoaded(Canvas canvas, Matrix matrix) {
        // Runs only for URL items whose soft cache is empty, and decodes on the drawing thread. A
        // null decode draws nothing this frame, and the next draw tries again.
        if (urlSlot.isPresent() && cachedBitmap.get() == null) {

            Bitmap bitmap = DrawableUtils.decodeSampledBitmap(urlSlot.get(), 1);

            if (bitmap != null) {
                cachedBitmap = new SoftReference<>(bitmap);
                // Same density-scaled bounds as the loader callback, with a fresh hit tester to
                // match.
                bounds = new Rect(0, 0, cachedBitmap.get().getScaledWidth(Resources.getSystem().getDisplayMetrics()), cachedBitmap.get().getScaledHeight(Resources.getSystem().getDisplayMetrics()));

                hitTester = new RectHitTester(transform, bounds);
                drawBitmap(bitmap, canvas, matrix);
            }
        }
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        // The gesture matrix for the current bounds is followed by a uniform post-scale, so scale
        // 2 doubles both position and size. Unlike draw, this ignores the tap-zoom scale from
        // currentMatrix.
        Matrix matrix = transform.transformMatrix(bounds);

        Matrix scalingMatrix = new Matrix();
        scalingMatrix.setScale(scale, scale);
        matrix.postConcat(scalingMatrix);

        if (bitmapSlot.isPresent()) {
            drawBitmap(bitmapSlot.get(), canvas, matrix);
        } else {
            if (null != cachedBitmap.get()) {
                drawBitmap(cachedBitmap.get(), canvas, matrix);
            } else {
                drawLoaded(canvas, matrix);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {

        if (bitmapSlot.isPresent()) {
            // currentMatrix includes TransformItem's brief tap-zoom, so the on-screen size can
            // differ from drawScene while it runs.
            drawBitmap(bitmapSlot.get(), canvas, currentMatrix());
        } else {
            if (null != cachedBitmap.get()) {
                drawBitmap(cachedBitmap.get(), canvas, currentMatrix());
            } else {
                drawLoaded(canvas, currentMatrix());
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {

        // Enabled restores full alpha 255, and disabled drops it to 100.
        if (enabled) {
            highlight();
        } else {
            dim();
        }
    }

    private void drawBitmap(Bitmap bitmap, Canvas canvas, Matrix matrix) {
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void dim() {
        paint.setAlpha(100);
    }

    private void highlight() {
        paint.setAlpha(255);

    }

    @Override
    public GestureTransform getTransform() {
        return transform;
    }

    @Override
    public void drawOverlay(Canvas canvas, float scale) {
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The handler changes the shared transform in place, and the next draw picks up the move,
        // scale or rotation.
        return touchHandler.handleTouch(event, transform);
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public Optional<String> getTitle() {
        return titleSlot;
    }

    public Optional<String> getSubtitle() {
        return subtitleSlot;
    }

    public void setAlpha(int alpha) {
        // Sets the paint alpha directly; the next setEnabled call overwrites it with 255 or 100.
        this.paint.setAlpha(alpha);
    }

    @Override
    public boolean contains(float x, float y) {
        return hitTester.contains(x, y);
    }
}
