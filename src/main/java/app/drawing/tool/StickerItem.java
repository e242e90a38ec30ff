/*
 * Places a downloaded sticker on the scene and lets gestures move, scale and rotate it. Its size
 * comes from the download result. draw, drawScene and drawOverlay apply the same translate, scale
 * and rotate steps, so the sticker and any overlay line up. Name, key and path are stored only to
 * be read back.
 */
package app.drawing.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.geometry.RectHitTester;
import app.sticker.cache.DownloadResult;
import app.touch.TouchGestureHandler;
import gesture.transform.GestureTransform;

public final class StickerItem extends TransformItem {

    private final String name;
    private final String key;
    private final String path;

    private final GestureTransform transform;
    private final DownloadResult drawable;
    private final TouchGestureHandler touchHandler;
    private final Rect bounds;
    private final RectHitTester hitTester;
    /**
     * Optional second image drawn with the sticker's transform; null means no overlay.
     */
    private DownloadResult overlay = null;

    public StickerItem(Context context, DownloadResult downloadResult, String name, String key, String path) {
        this.name = name;
        this.key = key;
        this.path = path;
        this.drawable = downloadResult;
        this.transform = new GestureTransform(0.25f, 10.0f);
        this.touchHandler = new TouchGestureHandler(context);
        // Download size is truncated to whole pixels, so 120.7 × 80.2 gives 120 × 80. These bounds
        // never change afterwards.
        this.bounds = new Rect(0, 0, (int) downloadResult.getWidth(), (int) downloadResult.getHeight());
        this.hitTester = new RectHitTester(transform, bounds);
    }

    /**
     * Same order as draw(). The translation and the canvas scale are multiplied by scale so the
     * output lines up with the scene at the requested resolution. For example, scale 2 doubles
     * both the offset and the drawn size.
     */
    @Override
    public void drawScene(Canvas canvas, float scale) {
        canvas.save();
        canvas.translate(transform.getTranslation().x * scale, transform.getTranslation().y * scale);
        canvas.scale(transform.getScale()*scale, transform.getScale() * scale, 0f, 0f);
        canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void drawOverlay(Canvas canvas, float scale) {
        // Draws nothing until setOverlay supplies an image. The steps match drawScene, export
        // scale included.
        if (overlay != null) {
            canvas.save();
            canvas.translate(transform.getTranslation().x * scale, transform.getTranslation().y * scale);
            canvas.scale(transform.getScale()*scale, transform.getScale() * scale, 0f, 0f);
            canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());
            overlay.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Translate first, then scale about the translated origin, then rotate about the bounds
        // centre; changing the order moves the pivots. Save and restore keep these changes from
        // reaching later layers.
        canvas.save();
        canvas.translate(transform.getTranslation().x, transform.getTranslation().y);
        canvas.scale(transform.getScale(), transform.getScale(), 0f, 0f);
        canvas.rotate(transform.getRotation(), bounds.centerX(), bounds.centerY());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setEnabled(boolean enabled) {

        if (enabled){
            highlight();
        }else{
            dim();
        }
    }

    private void dim() {
        // Alpha is set on the download result itself rather than on a paint.
        drawable.setAlpha(100);
    }

    private void highlight() {
        drawable.setAlpha(255);

    }

    @Override
    public GestureTransform getTransform() {
        return transform;
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // Gestures update the transform in place, and the next draw reads it.
        return touchHandler.handleTouch(event, transform);
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean contains(float x, float y) {
        return hitTester.contains(x, y);
    }

    public void setOverlay(DownloadResult overlay) {
        // Replaces any earlier overlay; null removes it.
        this.overlay = overlay;
    }
}
