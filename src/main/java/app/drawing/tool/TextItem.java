/*
 * A movable block of centred text on a coloured background. The text is laid out with a
 * StaticLayout at 1.2 times the given width. When the text or typeface changes, the bounds are
 * resized to the layout plus padding. Touches go both to a double-tap detector, which reports this
 * item through the response callback, and to the gesture handler that updates the transform. The
 * first on-screen draw centres the item horizontally and places it at the configured offset.
 */
package app.drawing.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import app.geometry.RectHitTester;
import app.touch.TouchGestureHandler;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.interfaces.IResponse;
import gesture.transform.GestureTransform;
import logging.AppLogger;
import sticker.TextSticker;

public final class TextItem extends TransformItem implements TextSticker {

    private final TextPaint textPaint;
    private final Paint backgroundPaint;
    private final GestureTransform transform;
    private final Rect bounds;
    private final TouchGestureHandler touchHandler;
    private final RectHitTester hitTester;
    private final GestureDetectorCompat gestureDetector;
    /**
     * Wrapping width for the layout, 1.2 times the width argument, so 500 gives 600.
     */
    private final int lineWidth;

    private StaticLayout layout;
    /**
     * True until the first draw, which sets the starting position once.
     */
    private boolean needsCentering = true;
    private final int offset;
    private final float padding;
    private final float fontSize;

    private final String id;
    private String text;

    public TextItem(Context context, CharSequence text, String id, Typeface typeface, int color, int backgroundColor, int width, int height, final IResponse<TextItem> response) {
        textPaint = new TextPaint();
        backgroundPaint = new Paint();
        lineWidth = (int) (width * 1.2f);

        this.id = id;
        this.text = text.toString();
        offset = (int) context.getResources().getDimension(R.dimen.offset);

        textPaint.setTypeface(typeface);
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.creationFontSize));
        textPaint.setColor(color);

        padding = context.getResources().getDimension(R.dimen.tenDp);
        fontSize = context.getResources().getDimension(R.dimen.creationFontSize);
        // Placeholder bounds from the arguments, overwritten once the layout exists.
        bounds = new Rect(0, 0, width, height);
        backgroundPaint.setColor(backgroundColor);
        transform = new GestureTransform(0.25f, 10.0f);
        touchHandler = new TouchGestureHandler(context);
        hitTester = new RectHitTester(transform, bounds);
        rebuildLayout();
        // The same Rect is updated in place. Its width is the layout width plus padding, so a 600
        // layout with a padding of 10 gives 610.
        bounds.set(0, 0, (int) (layout.getWidth() + padding), (int) (layout.getHeight() + padding));

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                // A double tap reports this item through the response, and the gesture handler
                // still gets the same events.
                response.callSucceeded(TextItem.this);
                return super.onDoubleTap(event);
            }
        });
    }

    private void rebuildLayout() {
        // A StaticLayout is fixed to the text and paint it was built with, so it is rebuilt here
        // and callers reset the bounds afterwards.
        layout = new StaticLayout(text, textPaint, lineWidth, Layout.Alignment.ALIGN_CENTER, 1f, 0.0f, false);
        AppLogger.log("Line count - " + layout.getLineCount());
    }

    private void dim() {
        textPaint.setAlpha(100);
        backgroundPaint.setAlpha(100);
    }

    /**
     * Only the text alpha changes between states; the background stays at 100 in both.
     */
    private void highlight() {
        textPaint.setAlpha(255);
        backgroundPaint.setAlpha(100);
    }

    @Override
    public Typeface setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Rebuilt with the same parameters as rebuildLayout, then the bounds are refitted to the
        // new font.
        layout = new StaticLayout(text, textPaint, lineWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        bounds.set(0, 0, (int) (layout.getWidth() + padding), (int) (layout.getHeight() + padding));

        return textPaint.getTypeface();
    }

    @Override
    public void drawScene(Canvas canvas, float scale) {
        canvas.save();
        // Unlike draw, the matrix comes from the transform and is post-scaled, so scale 2 doubles
        // position and size. No centring happens here.
        Matrix matrix = transform.transformMatrix(bounds);

        Matrix scalingMatrix = new Matrix();
        scalingMatrix.setScale(scale, scale);
        matrix.postConcat(scalingMatrix);

        canvas.concat(matrix);
        canvas.drawRect(bounds, backgroundPaint);
        // The canvas is already scaled by the matrix, so the shift is in the item's own units.
        canvas.translate(0, (fontSize / 2f));
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        if (needsCentering) {
            needsCentering = false;
            // Horizontal centre is half the canvas width minus the bounds centre, e.g. 540 − 305 =
            // 235. The vertical position is the offset dimension, and only the first draw's canvas
            // is used.
            transform.setTranslation((int) ((canvas.getWidth() / 2f) - bounds.centerX()), offset);
        }
        canvas.translate(transform.getTranslation().x, transform.getTranslation().y);
        // Scale and rotation both pivot on the bounds centre, so the text grows and turns in
        // place.
        canvas.scale(transform.getScale(), transform.getScale(), bounds.centerX(), bounds.centerY());
        canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());
        canvas.drawRect(bounds, backgroundPaint);
        // Moves the text down by half the font size inside the background box.
        canvas.translate(0, (fontSize / 2f));
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // The detector's result is ignored; the return value comes from the gesture handler.
        gestureDetector.onTouchEvent(event);
        return touchHandler.handleTouch(event, transform);
    }

    public void setText(String text) {
        this.text = text;
        rebuildLayout();
        // The box is resized in place to fit the new layout.
        bounds.set(0, 0, (int) (layout.getWidth() + padding), (int) (layout.getHeight() + padding));
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            highlight();
        } else {
            dim();
        }
    }

    @Override
    public GestureTransform getTransform() {
        return transform;
    }

    @Override
    public void drawOverlay(Canvas canvas, float scale) {

    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public int getBackgroundColor() { return backgroundPaint.getColor(); }

    public int getTextColor() { return textPaint.getColor(); }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    /** The text drawer's names: the font id this text is set in, and the moderated text. */
    public String getTypefaceId() {
        return getId();
    }

    public void setModeratedText(String text) {
        // Moderated text goes through the same relayout path as setText.
        setText(text);
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean contains(float x, float y) {
        return hitTester.contains(x, y);
    }
}
