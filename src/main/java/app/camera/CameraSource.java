/*
 * Keeps one shared camera session for the app as an enum singleton: a Google Vision face detector,
 * the vision camera source that feeds it, the current facing and the views it reports to.
 * setupConfig builds the detector, and start attaches a face-tracker processor to it, builds a 30
 * fps camera source for the chosen facing and begins the preview on the stored surface, so
 * setupConfig has to run before start. pause, resume, toggleFacing and release all work on that
 * stored state. takePicture hands the captured bytes to a FilteredPictureCallback, which writes
 * them to a new media file.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.jalromex.popjam.ui.create.CameraFragment;
import com.jalromex.popjam.ui.custom_views.camera.FilterView;

import app.core.FaceTrackerFactory;

import java.io.File;
import java.io.IOException;

import com.google.android.gms.vision.face.FaceDetector;

import com.google.common.base.Optional;

import app.picture.FilteredPictureCallback;

import logging.AppLogger;

import executors.DownloadExecutor;

import com.google.android.gms.vision.MultiProcessor;

public enum CameraSource {
    INSTANCE;

    private final String tag = "ActiveCameraSource";

    /**
     * Null until start builds it and again after release; every method that uses it checks for
     * null first.
     */
    private com.google.android.gms.vision.CameraSource camera = null;
    private FaceDetector config = null;
    /**
     * Holds CAMERA_FACING_FRONT (1) or CAMERA_FACING_BACK (0); toggleFacing flips between the two
     * and release sets it back to front.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private Context context = null;
    private SurfaceHolder surfaceHolder = null;
    private FilterView filterView = null;
    private CameraFragment listener = null;

    private static void noop() {
        // purposefully empty
    }

    private void savePicture(FilteredPictureCallback.Callback callback, byte[] pictureBytes) {
        // Type 1 asks for an image file. The result is null when the picture directory cannot be
        // created, which is reported through onFailed.
        Optional<File> pictureFile = Optional.fromNullable(CameraUtils.createMediaFile(1));
        if (!pictureFile.isPresent()) {
            AppLogger.error("Error creating media file, check storage permissions: ");
            callback.onFailed();
            return;
        }
        // The callback is given the shared DownloadExecutor, the target file and the context
        // stored by the last start call.
        FilteredPictureCallback filteredPictureCallback = new FilteredPictureCallback(
                DownloadExecutor.getInstance(),
                new File(pictureFile.get().getPath()),
                context
        );
        filteredPictureCallback.save(
                pictureBytes,
                true,
                callback
        );
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stop();
        }
    }

    public void toggleFacing(SurfaceHolder holder, Context context) {
        // Example: front (1) becomes (1 + 1) % 2 = 0, which is back, and back (0) becomes 1. The
        // detector is then rebuilt and the camera restarted, and filterView must already be set
        // because it is told the new direction.
        facing = (facing + 1) % 2;
        setupConfig(context);
        start(holder, facing, context);
        filterView.setFlipDirection(facing);
    }

    public int getFacing() {
        return facing;
    }

    public FilterView getFilterView() {
        return filterView;
    }

    /**
     * Sizes come from the cache filled by CameraUtils.initPreviewSizes, so this is null before
     * that has run; a RuntimeException is also turned into null.
     */
    public Camera.Size getPreviewSize() {
        try {
            return CameraUtils.getPreviewSize(facing);
        } catch (RuntimeException exception) {
            return null;
        }
    }

    public void pause() {
        stopPreview();
    }

    public void resume() {
        startPreview();
    }

    /**
     * Does nothing, and never calls the callback, when no camera has been started.
     */
    public void takePicture(FilteredPictureCallback.Callback callback) {
        if (camera != null) {
            // The shutter callback is a no-op; the picture callback passes the JPEG bytes to
            // savePicture, which reports the result through callback.
            camera.takePicture(
                    CameraSource::noop,
                    bytes -> CameraSource.this.savePicture(callback, bytes)
            );
        }
    }

    public void triggerAutoFocus() {
        if (camera != null) {
            // The vision camera source has no autofocus call of its own, so its underlying
            // hardware Camera is pulled out by reflection; a null result skips the request.
            Camera actualCamera = CameraUtils.extractCamera(camera);
            if (actualCamera != null) {
                try {
                    // A null callback means no focus result is reported, and any exception is
                    // swallowed.
                    actualCamera.autoFocus(null);
                } catch (Exception ignored) {
                    // autofocus failures are ignored
                }
            }
        }
    }

    /**
     * Stops and frees the camera, tells the listener the camera is no longer started and resets
     * facing to front. The detector in config is not released here.
     */
    public void release() {
        stopPreview();
        if (camera != null) {
            camera.release();
        }
        if (listener != null) {
            listener.resetCameraStarted();
        }
        camera = null;
        facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    public void setListener(CameraFragment listener) {
        this.listener = listener;
    }

    public void setFilterView(FilterView filterView) {
        this.filterView = filterView;
    }

    /**
     * A facing of -1 keeps the current one: with 1 stored, start(holder, -1, context) builds a
     * front camera.
     */
    public void start(SurfaceHolder surfaceHolder, int facing, Context context) {
        this.surfaceHolder = surfaceHolder;
        this.context = context;

        // Any running preview is stopped first; without the CAMERA permission the method returns
        // here, leaving it stopped.
        stopPreview();
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (facing == -1) {
            facing = this.facing;
        }
        // A new tracker factory on each start picks up the current filterView, and the
        // MultiProcessor makes one tracker from it for each detected face.
        FaceTrackerFactory faceTrackerFactory = new FaceTrackerFactory();
        faceTrackerFactory.setFilterView(filterView);
        try {
            config.setProcessor(new MultiProcessor.Builder<>(faceTrackerFactory).build());
        }
        catch (Exception ex){
            AppLogger.error("setProcessor exception");
        }

        // The back camera gets the largest supported preview size and the front camera the
        // smallest that is at least 720x720.
        Camera.Size previewSize = CameraUtils.getPreviewSize(facing);
        this.facing = facing;
        if (filterView != null) {
            filterView.show();
        }
        try {
            // Build failures are only logged and leave the camera field unchanged.
            camera = new com.google.android.gms.vision.CameraSource.Builder(context, config)
                    .setRequestedPreviewSize(previewSize.width, previewSize.height)
                    .setFacing(facing)
                    .setRequestedFps(30.0F)
                    .build();
        } catch (Exception e){
            AppLogger.error("setup camerasource exception");
        }
        startPreview();
    }

    public void setupConfig(Context context) {
        if (config != null) {
            config.release();
        }
        // Faces smaller than 0.4 of the image width are not reported, and tracking across frames
        // is off.
        this.config = new FaceDetector.Builder(context)
                .setTrackingEnabled(false)
                .setLandmarkType(1)
                .setMinFaceSize(0.4F)
                .setMode(0)
                .setProminentFaceOnly(false)
                .build();
    }

    public void startPreview() {
        if (camera != null) {
            // The toolbar is notified only when the detector is ready, which needs a listener set
            // through setListener.
            if (config.isOperational()) {
                listener.notifyToolbarFragment();
            }
            // Permission is checked again here because resume reaches this method without going
            // through start.
            boolean cameraNotEnabled = androidx.core.content.ContextCompat.
                    checkSelfPermission(context, Manifest.permission.CAMERA)
                                                != PackageManager.PERMISSION_GRANTED;
            if (cameraNotEnabled) {
                return;
            }

            try {
                // Uses the surface stored by the last start call; an IOException is printed and
                // the preview stays off.
                camera.start(surfaceHolder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
