package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import preview.PreviewSource.FrameCallback;

import app.camera.CameraSource;

import com.jalromex.popjam.server.new_structure.interfaces.IResponse;

import camerasupport.RestartCallback;

import com.jalromex.popjam.ui.create.CameraFragment;
import com.jalromex.popjam.ui.custom_views.camera.FilterView;

/**
 * View that holds the camera preview and the filter overlay.
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback, FrameCallback {

    /**
     * The layout params for {@link CameraPreviewTextureView}
     */
    private LayoutParams textureLayoutParams;
    /**
     * The layout params for {@link FilterView}
     */
    private LayoutParams filterLayoutParams;

    /**
     * The {@link CameraPreviewTextureView} used to display the camera preview.
     */
    private CameraPreviewTextureView previewView = null;
    private FilterView filterView = null;

    /**
     * The {@link CameraFragment} this view currently belongs to.
     */
    private CameraFragment cameraFragment = null;

    /**
     * The holder of the preview surface.
     */
    private SurfaceHolder surfaceHolder;

    /**
     * Tapping the preview asks the camera to focus.
     */
    private static void onPreviewClick(View v) {

        CameraSource.INSTANCE.triggerAutoFocus();
    }

    private void initViews() {
        previewView = new CameraPreviewTextureView(getContext());
        filterView = new FilterView(getContext());

        // init preview view
        surfaceHolder = previewView.getHolder();
        // surfaceCreated forwards to cameraFragment without a null check. setCameraFragment must
        // therefore be called before the surface is created.
        surfaceHolder.addCallback(this);
        previewView.setCameraView(this);
        textureLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        previewView.setLayoutParams(textureLayoutParams);
        // The preview goes at index 0 and the filter at index 1, so the filter draws on top of the
        // preview.
        addView(previewView, 0);

        filterLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        filterView.setLayoutParams(filterLayoutParams);

        addView(filterView,1);

        previewView.setOnClickListener(CameraView::onPreviewClick);

    }

    /**
     * Starts the camera preview.
     * <p>
     *     Does nothing unless the {@link #cameraFragment} is set and ready.
     * </p>
     * @param callback The {@link RestartCallback} invoked once the preview has been started.
     */
    public final void capturePhoto(final RestartCallback callback){




        // Otherwise nothing happens and the callback is never invoked.
        if (cameraFragment != null && cameraFragment.isCameraStarted()) {

            CameraSource.INSTANCE.start(surfaceHolder, -1, getContext());

            // The callback runs right after start returns, before the new layout pass.
            callback.onRestarted();

            // Remeasures the preview now that a preview size is available.
            requestLayout();

        }
    }

    public final void takePhoto(IResponse<String> response){
        // The fade-in flash plays even when takePicture rejects the call.
        previewView.takePicture(response, filterView);
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(100);
        previewView.startAnimation(animation);
    }

    /**
     * Getter for the {@link #filterView} view.
     * <p>
     *     Returns the {@link #filterView} view. This view
     *     contains selected filter image.
     * </p>
     */
    public FilterView getFilterView(){
        return  filterView;
    }

    /**
     * Overrides the {@link #onMeasure(int, int) onMeasure} method of the {@link android.view.ViewGroup} class.
     * <p>
     *     Passes the measured size to the preview and the filter view and centers both of them.
     * </p>
     * @param widthMeasureSpec: int the value of the horizontal space imposed
     *                         by the parent.
     * @param heightMeasureSpec: int the value of the vertical space
     *                        imposed by the parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent size comes from the spec sizes, not from this view's measured size.
        // setParentSize also marks each child for relayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        previewView.setParentSize(new Rect(0, 0, width, height));
        filterView.setParentSize(new Rect(0, 0, width, height));

        // The gravity takes effect at the next layout of the children.
        textureLayoutParams.gravity = Gravity.CENTER;
        filterLayoutParams.gravity = Gravity.CENTER;

    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Repeats with the final size, which can differ from the spec sizes seen in onMeasure.
        previewView.setParentSize(new Rect(0, 0, width, height));
        filterView.setParentSize(new Rect(0, 0, width, height));
    }

    /**
     * Setter for {@link #cameraFragment}.
     * <p>
     *     Sets the {@link CameraFragment} this view currently belongs to. The
     *     value is used to check if the camera is ready.
     * </p>
     * @param cameraFragment {@link CameraFragment} the fragment this view belongs to.
     */
    public void setCameraFragment(CameraFragment cameraFragment) {
        this.cameraFragment = cameraFragment;
    }


    @Override
    public void onPreviewFrame(byte[] data) {
        // Picture data is not used by this view.
        return;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        cameraFragment.surfaceCreated(surfaceHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The preview is stopped whenever its surface goes away.
        CameraSource.INSTANCE.stopPreview();
    }

    public CameraView(Context context) {
        super(context);
        initViews();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
