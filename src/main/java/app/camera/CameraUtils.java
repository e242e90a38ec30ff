/*
 * Helpers around the legacy android.hardware.Camera API. initPreviewSizes opens the back and front
 * cameras once each to cache one preview size per facing: the largest area for the back camera and
 * the smallest size of at least 720x720 for the front. getPreviewSize only reads that cache and
 * returns null until it is filled. createMediaFile builds timestamped picture or video files, and
 * extractCamera reaches into a vision CameraSource to get its hardware camera.
 */
package app.camera;

import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


public final class CameraUtils {

    private static Camera.Size maxPreviewSize;
    private static Camera.Size hdPreviewSize;

    // reads the first non-null Camera held in a field of the camera source
    public static Camera extractCamera(com.google.android.gms.vision.CameraSource cameraSource) {
        // The fields are private, hence setAccessible. The loop stops at the first field whose
        // type is Camera, so a null value there gives null without looking at later fields.
        Field[] declaredFields = com.google.android.gms.vision.CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return null;
    }

    static File createMediaFile(int mediaType) {
        // The timestamp has one-second resolution, so two calls within the same second produce the
        // same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // from Android 10 on only a file name is returned, for any media type
            imageFileName = "IMG_" + timeStamp + ".jpg";
            return new File(imageFileName);
        } else {
            // Below Android 10, files go in a FunSnaps folder under the public Pictures directory,
            // which is created when missing.
            File mediaStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "FunSnaps"
            );
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            switch (mediaType) {
                case 1:
                    imageFileName = "IMG_" + timeStamp + ".jpg";
                    return new File(mediaStorageDir.getPath() + File.separator + imageFileName);
                case 2:
                    imageFileName = "VID_" + timeStamp + ".mp4";
                    return new File(mediaStorageDir.getPath() + File.separator + imageFileName);
            }
        }

        // Reached below Android 10 for any media type other than 1 (IMG_ .jpg) or 2 (VID_ .mp4).
        return null;
    }

    public static Camera.Size getPreviewSize(int facing) {
        // Any value other than CAMERA_FACING_BACK, including -1, selects the front-camera size.
        return (facing == Camera.CameraInfo.CAMERA_FACING_BACK) ? maxPreviewSize : hdPreviewSize;
    }

    /**
     * Opens the camera only long enough to read its sizes; null if it cannot be opened. The strict
     * comparison keeps the first of equal areas. Example: 1920x1080 (2073600) wins over 1280x720
     * (921600).
     */
    private static Camera.Size getMaxPreviewSize(int cameraId) {
        Camera.Size size = null;
        int currentArea = -1;
        Camera camera = openCamera(cameraId);
        if (camera == null) {
            return null;
        }
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();

        for (Camera.Size previewSize : previewSizes) {
            int area = previewSize.width * previewSize.height;
            if (area > currentArea) {
                currentArea = area;
                size = previewSize;
            }
        }
        camera.release();
        return size;
    }

    /**
     * Picks the smallest area with both sides at least 720. Example: from 640x480, 1280x720 and
     * 1920x1080 it returns 1280x720, since 640x480 fails the width test. Null when no size
     * qualifies or the camera cannot be opened.
     */
    private static Camera.Size getHdPreviewSize(int cameraId) {
        Camera.Size size = null;
        int currentArea = 999999999;     // larger than any preview area
        Camera camera = openCamera(cameraId);
        if (camera == null) {
            return null;
        }
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();

        for (Camera.Size previewSize : previewSizes) {
            int currWidth = previewSize.width;
            int currHeight = previewSize.height;
            int area = currWidth * currHeight;
            if (currWidth >= 720 && currHeight >= 720 && area < currentArea) {
                size = previewSize;
                currentArea = area;
            }
        }
        if (Build.DEVICE.equals("mako")) {
            // fixed 1280x720 preview size on the "mako" device
            size = camera.new Size(1280, 720);
        }
        camera.release();
        return size;
    }

    public static void initPreviewSizes() {
        // Each size is computed only while it is still null, so a failed open is retried on the
        // next call and a size once found is never recomputed.
        if (maxPreviewSize == null) {
            maxPreviewSize = getMaxPreviewSize(Camera.CameraInfo.CAMERA_FACING_BACK);
        }

        if (hdPreviewSize == null) {
            hdPreviewSize = getHdPreviewSize(Camera.CameraInfo.CAMERA_FACING_FRONT);
            if (hdPreviewSize == null) {
                // fall back to the largest size when no size of at least 720x720 is found
                hdPreviewSize = getMaxPreviewSize(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
        }
    }

    /**
     * Camera.open throws a RuntimeException when the camera is in use or unavailable; that becomes
     * null here.
     */
    private static Camera openCamera(int cameraId) {
        Camera camera;
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            return null;
        }
        return camera;
    }
}
