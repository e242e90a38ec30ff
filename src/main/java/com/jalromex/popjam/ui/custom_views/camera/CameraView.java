/*
 * A frame layout stacking a camera preview surface under a FilterView overlay, both full size and
 * centred. On every measure and size change it passes its own size to both children as their
 * parent rectangle, which the preview needs before it can size itself or take a picture. It
 * registers itself for the preview surface's lifecycle: it forwards creation to the CameraFragment
 * and stops the camera preview on destruction. Taps on the preview trigger autofocus, and
 * takePicture delegates to the preview while playing a short fade-in.
 */
package com.jalromex.popjam.ui.custom_views.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.jalromex.popjam.server.new_structure.interfaces.IResponse;
import com.jalromex.popjam.ui.create.CameraFragment;

import app.camera.CameraSource;

import camerasupport.RestartCallback;

import preview.PreviewSource;

/**
 * Contains all the views relating to the camera preview, effects and the camera controls
 */
public class CameraView extends FrameLayout
    implements
    SurfaceHolder.Callback,
    PreviewSource.FrameCallback {

  private CameraPreviewTextureView previewView = null;
  private LayoutParams filterLayoutParams;
  private LayoutParams cameraLayoutParams;
  private FilterView filterView = null;

  private CameraFragment cameraFragment = null;
  private SurfaceHolder surfaceHolder;

  public CameraView(Context context) {
    super(context);
    initViews();
  }

  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public CameraView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  /**
   * The preview is added at index 0 and the filter at index 1, so the filter is drawn on top.
   * setCameraView lets the preview ask this view to lay out again when its size changes.
   */
  private void initViews() {

    previewView = new CameraPreviewTextureView(getContext());
    filterView = new FilterView(getContext());

    surfaceHolder = previewView.getHolder();
    surfaceHolder.addCallback(this);
    previewView.setCameraView(this);

    cameraLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    previewView.setLayoutParams(cameraLayoutParams);
    addView(previewView, 0);

    filterLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    filterView.setLayoutParams(filterLayoutParams);
    addView(filterView, 1);

    previewView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        CameraSource.INSTANCE.triggerAutoFocus();
      }
    });
  }

  public FilterView getFilterView() {
    return filterView;
  }

  public void setCameraFragment(CameraFragment fragment) {
    this.cameraFragment = fragment;
  }

  /**
   * Does nothing, and never calls the callback, unless a fragment is set and reports the camera
   * started. After switching facing on the same surface, it requests layout because the new
   * camera's preview size may differ.
   */
  public final void restartPreview(RestartCallback callback) {
    if (cameraFragment != null && cameraFragment.isCameraStarted()) {
      CameraSource.INSTANCE.toggleFacing(surfaceHolder, getContext());
      callback.onRestarted();
      requestLayout();
    }
  }

  /**
   * The capture request is issued first. The fade then takes the preview's alpha from 0 to 1 over
   * 100 ms as a flash effect.
   */
  public final void takePicture(IResponse<String> response) {

    previewView.takePicture(response, filterView);

    // Animation
    Animation flashInAnimation = new AlphaAnimation(0.0f, 1.0f);
    flashInAnimation.setDuration(100);
    previewView.startAnimation(flashInAnimation);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // These are spec sizes, not measured sizes, so they are 0 when the parent gives an UNSPECIFIED
    // spec.
    int w = MeasureSpec.getSize(widthMeasureSpec);
    int h = MeasureSpec.getSize(heightMeasureSpec);

    previewView.setParentSize(new Rect(0,0,w,h));
    filterView.setParentSize(new Rect(0, 0, w, h));
    // These mutate the parameter objects already attached to the children, so no new
    // setLayoutParams call is needed.
    filterLayoutParams.gravity = Gravity.CENTER;
    cameraLayoutParams.gravity = Gravity.CENTER;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // force layout in onMeasure
    previewView.setParentSize(new Rect(0,0,w,h));
    filterView.setParentSize(new Rect(0, 0, w, h));
  }

  @Override
  public void onPreviewFrame(byte[] data) {

  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    // setCameraFragment must have been called before the surface is created, since cameraFragment
    // is used without a null check.
    cameraFragment.surfaceCreated(surfaceHolder);
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {

    // Stops the shared camera preview when the surface goes away.
    CameraSource.INSTANCE.stopPreview();
  }

}
