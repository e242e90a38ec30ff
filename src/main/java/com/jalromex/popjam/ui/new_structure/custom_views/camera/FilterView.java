/*
 * Draws overlay bitmaps from the session's filter pack on top of a camera preview, positioned on
 * each tracked face. Each layout pass mirrors the view for the front camera and calls
 * loadFilterBitmaps, which rebuilds three index-aligned lists: filters, one Matrix per filter and
 * one decoded bitmap per filter. onDraw walks FaceManager's faces, refreshes each tracked face's
 * points and angle, has drawFilterOverFace set that filter's matrix, then draws the bitmap with
 * it. onMeasure scales the view to the camera preview's proportions once setParentSize has
 * supplied the display rect. After setInitialImpression(true), the first onDraw pass that sees a
 * face sends one impression event.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import ch.CameraState;

import com.jalromex.jellychat.Filter;
import com.jalromex.jellychat.FilterPack;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.managers.singletons.FaceManager;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;

import com.google.common.base.Optional;

import df.AppSession;

import java.util.ArrayList;

import ph.FacePoint;
import ph.Face;

public class FilterView extends View {

    /**
     * filters, filterMatrices and filterBitmaps share indexes: entry j of each list belongs to the
     * same filter. All three stay null until loadFilterBitmaps runs while a filter pack exists.
     */
    private ArrayList<Filter> filters = null;
    private ArrayList<Matrix> filterMatrices = null;
    private ArrayList<Bitmap> filterBitmaps = null;

    private Paint paint = new Paint();

    private AppSession appSession;

    /**
     * Stays absent until setParentSize is called; while absent, onMeasure uses the default View
     * measurement.
     */
    private Optional<Rect> parentSize = Optional.absent();

    /**
     * One-shot flag. onDraw clears it the first time it enters the face loop.
     */
    private boolean initialImpression;

    /**
     * The display width to preview width ratio from the last sized onMeasure; 1 until then.
     */
    private float scaleValue = 1;

    private void clearPending() {
    }

    /**
     * Re-reads the session and schedules a redraw.
     */
    public void refresh() {
        initAppSession();
        invalidate();
        clearPending();
    }

    /**
     * Fades the view in from fully transparent to opaque over 100 ms.
     */
    public void fadeIn() {
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(100);
        startAnimation(fadeIn);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public FilterView(Context context) {
        super(context);
        initAppSession();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAppSession();
    }

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAppSession();
    }

    @SuppressWarnings("unused")
    public void initAppSession() {
        appSession = JCApp.getAppSession(getContext());
    }

    public float getScaleValue() {
        return scaleValue;
    }

    /**
     * Returns early and keeps any previous lists when the session has no filter pack. Otherwise
     * the lists are rebuilt from scratch on each call.
     */
    public void loadFilterBitmaps() {

        if (JCApp.getAppSession(getContext()).getFilterPack() == null) {
            return;
        }

        filters = appSession.getFilters();

        filterMatrices = new ArrayList<>();
        filterBitmaps = new ArrayList<>();
        // A file that fails to decode adds null (BitmapFactory.decodeFile returns null on
        // failure), so the indexes stay aligned.
        for (int i = 0; i < filters.size(); i++) {
            Filter filter = filters.get(i);
            filterMatrices.add(new Matrix());
            String fileName = getFileName(filter.getFilterUrl());
            // For example, a filter URL ending in "/hat.png" resolves to "<cacheDir>/<filter pack
            // folder>/hat.png".
            String filePath = getContext().getCacheDir().getPath() + "/" +
                    JCApp.getAppSession(getContext()).getFilterPackFolder() + "/" + fileName;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_8888 keeps the alpha channel, so transparent areas of the overlay stay
            // transparent.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap filterBitmap = BitmapFactory.decodeFile(filePath, options);
            filterBitmaps.add(filterBitmap);
        }
    }

    private String getFileName(String filterUrl) {
        return Uri.parse(filterUrl).getLastPathSegment();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn without a filter pack, with filters disabled in the session, or before
        // any bitmap has loaded.
        if (JCApp.getAppSession(getContext()).getFilterPack() == null) {
            return;
        }
        if (!JCApp.getAppSession(getContext()).isFilterEnabled()) {
            return;
        }
        if (filterBitmaps == null || filterBitmaps.size() <= 0) {
            return;
        }

        for (int i = 0; i < FaceManager.INSTANCE.getFaceCount(); i++) {

            // The flag is cleared before the event is sent, so the event goes out once until the
            // flag is set again.
            if (initialImpression) {
                initialImpression = false;
                FilterPack filterPack = JCApp.getAppSession(getContext()).getFilterPack();
                String filterId = filterPack.getFilterId();
                boolean usesFrontFacingCamera = (CameraState.INSTANCE.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT);
                Eventing.INSTANCE.filterImpression(filterPack.getPackId(),
                        filterPack.getPackName(), filterPack.getPackType(), filterId, filterPack.getPackPosition(),
                        filterPack.getCameraSettings().getStartMode() == 1,
                        FaceManager.INSTANCE.getFaceCount() > 0, usesFrontFacingCamera);
            }

            Face face = FaceManager.INSTANCE.getFaces().get(i);
            // Untracked faces are skipped. Points and angle must be refreshed first, because
            // drawFilterOverFace reads them.
            if (face.isTracked()) {
                face.updatePoints();
                face.updateAngle();
                if (filters != null) {
                    for (int j = 0; j < filters.size(); j++) {
                        // loopCount holds the filter's anchor name from its metadata.
                        String loopCount = filters.get(j).getMetadata().getAnchor();
                        // An exception while placing or drawing one filter is caught here, so the
                        // loop goes on to the next filter.
                        try {
                            // "bothEyes" draws one bitmap twice: first at the right eye,
                            // unmirrored, then at the left eye, mirrored. The same matrix is
                            // reused, so each drawBitmap must follow its own drawFilterOverFace
                            // call before the next call overwrites the matrix.
                            if (loopCount.equals("bothEyes")) {
                                drawFilterOverFace(filterMatrices.get(j), filterBitmaps.get(j),
                                        filters.get(j), "rightEye", false, face);
                                canvas.drawBitmap(filterBitmaps.get(j), filterMatrices.get(j), paint);
                                drawFilterOverFace(filterMatrices.get(j), filterBitmaps.get(j),
                                        filters.get(j), "leftEye", true, face);
                                canvas.drawBitmap(filterBitmaps.get(j), filterMatrices.get(j), paint);
                            } else {
                                drawFilterOverFace(filterMatrices.get(j), filterBitmaps.get(j),
                                        filters.get(j), loopCount, false, face);
                                canvas.drawBitmap(filterBitmaps.get(j), filterMatrices.get(j), paint);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass reapplies the camera flip and reloads every filter bitmap from disk.
        updateLayout();
    }

    private void updateLayout() {
        setFlipDirection(CameraState.INSTANCE.getCameraId());
        loadFilterBitmaps();
        invalidate();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        float previewRatio;

        // The preview size's height is used as the width, which treats the preview as portrait.
        // Example: best size 1280x720 with a 1080 px wide parent gives previewWidth 720,
        // previewHeight 1280 and ratio 1.5, so the view is measured 1080x1920 and scaleValue
        // becomes 1.5.
        Camera.Size bestSize = CameraState.INSTANCE.getBestPreviewSize();
        if (parentSize.isPresent() && bestSize != null) {
            int previewWidth = bestSize.height;
            int previewHeight = bestSize.width;
            int displayRectWidth = parentSize.get().width();

            previewRatio = (float) displayRectWidth / (float) previewWidth;
            int viewWidth = (int) (previewRatio * previewWidth);
            int viewHeight = (int) (previewRatio * previewHeight);
            setMeasuredDimension(viewWidth, viewHeight);
            scaleValue = previewRatio;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Only sets filterMatrix, and the caller draws with it. Scale comes from the face width: face
     * width 200, sizeFactor 1.5 and a 600 px bitmap give scale 0.5. The offsets are fractions of
     * the drawn size: with offsetX 0.5 the bitmap shifts by 600*0.5*0.5 = 150 px.
     */
    private void drawFilterOverFace(Matrix filterMatrix,
                                    Bitmap filterBitmap,
                                    Filter filter,
                                    String target,
                                    boolean mirror,
                                    Face face) {

        int mirrorValue = mirror ? -1 : 1;

        float scale = (float) (face.getWidth() * filter.getMetadata().getSizeFactor()) / filterBitmap.getWidth();

        float scaledWidth = (float) (filterBitmap.getWidth() * scale * filter.getMetadata().getOffsetX());
        float scaledHeight = (float) (filterBitmap.getHeight() * scale * filter.getMetadata().getOffsetY());

        // An anchor not matched below keeps the mid-eye point.
        FacePoint filterPoint = face.getMidEye();
        boolean frame = false;
        switch (target) {
            case "frame":
                frame = true;
                break;
            case "midEye":
                filterPoint = face.getMidEye();
                break;
            case "rightEye":
                filterPoint = face.getRightEye();
                break;
            case "leftEye":
                filterPoint = face.getLeftEye();
                break;
            case "mouth":
                filterPoint = face.getMouth();
                break;
            case "nose":
                filterPoint = face.getNose();
                break;
        }

        float viewWidth = getWidth();

        // A frame ignores the face and scales the bitmap to the view width (a 540 px bitmap in a
        // 1080 px view gives frameScale 2). It is moved up by getTop(). On the front camera, the
        // negative x scale extends the image left of the origin, so translating by viewWidth
        // brings it back into view.
        if (frame) {
            float frameScale = viewWidth / filterBitmap.getWidth();
            if (CameraState.INSTANCE.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                filterMatrix.setScale(-1 * frameScale, frameScale);
                filterMatrix.postTranslate(viewWidth, -getTop());
            } else {
                filterMatrix.setScale(frameScale, frameScale);
                filterMatrix.postTranslate(0, -getTop());
            }
        } else {

            // On the front camera, the x scale is negated. mirrorValue flips it again, so a
            // mirrored left-eye overlay ends up with a positive x scale. The offset sign is
            // reversed to match the flipped direction, and the result is rotated around the anchor
            // point by the face's rotation.
            if (CameraState.INSTANCE.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                filterMatrix.setScale(-1 * scale * mirrorValue, scale);
                filterMatrix.postTranslate(filterPoint.getX() + mirrorValue * scaledWidth,
                        filterPoint.getY() - scaledHeight);
            } else {
                filterMatrix.setScale(scale * mirrorValue, scale);
                filterMatrix.postTranslate(filterPoint.getX() - mirrorValue * scaledWidth,
                        filterPoint.getY() - scaledHeight);
            }
            filterMatrix.postRotate(face.getRotation(), filterPoint.getX(), filterPoint.getY());
        }
    }

    /**
     * Mirrors the whole view around its horizontal centre for the front camera and resets the
     * mirror for any other camera.
     */
    public void setFlipDirection(int cameraId) {
        setPivotX(getWidth() / 2f);
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            setScaleX(-1f);
        } else {
            setScaleX(1f);
        }
    }

    public void setInitialImpression(boolean initialImpression) {
        this.initialImpression = initialImpression;
    }

    /**
     * forceLayout only marks this view, so the next layout pass re-measures it with the new rect.
     */
    public void setParentSize(Rect cameraPreviewRect) {
        this.parentSize = Optional.of(cameraPreviewRect);
        forceLayout();
    }
}
