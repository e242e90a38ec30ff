// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which the
// registry does not serve. Only what the app calls: it runs the device camera's preview
// (android.hardware.Camera) with the requested facing and size; no frame goes to the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import java.io.IOException;

public class CameraSource {
    public interface ShutterCallback {
        void onShutter();
    }

    public interface PictureCallback {
        void onPictureTaken(byte[] data);
    }

    public static class Builder {
        private final CameraSource source = new CameraSource();

        public Builder(Context context, Detector<?> detector) {}

        public Builder setRequestedPreviewSize(int width, int height) {
            source.width = width;
            source.height = height;
            return this;
        }

        public Builder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        /**
         * The fps is ignored in this stub, unlike the library, which applies it to the preview.
         */
        public Builder setRequestedFps(float fps) { return this; }

        public CameraSource build() { return source; }
    }

    private Camera camera;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int width;
    private int height;

    public CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                camera = Camera.open(id);
                break;
            }
        }
        if (camera == null) {
            throw new IOException("No camera with facing " + facing);
        }
        Camera.Parameters parameters = camera.getParameters();
        // The requested size goes to the camera as given, whereas the library picks the nearest
        // size the camera supports.
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        return this;
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void release() {
        stop();
    }

    public void takePicture(ShutterCallback shutter, PictureCallback jpeg) {
        if (camera != null) {
            camera.takePicture(shutter::onShutter, null, (data, cam) -> jpeg.onPictureTaken(data));
        }
    }
}
