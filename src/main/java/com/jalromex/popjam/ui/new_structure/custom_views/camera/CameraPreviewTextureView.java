/*
 * Shows the camera preview at a size derived from the parent and the camera's preview size, and
 * turns a captured photo into a composited image. setParentSize stores the parent rectangle that
 * onMeasure and takePicture both need; without it, takePicture fails at once and onMeasure falls
 * back to the default measurement. takePicture asks the shared CameraSource for a photo. Once the
 * photo is saved, processPhoto runs on the UI thread to decode it, rotate or mirror it by EXIF
 * orientation and camera facing, draw the filter view over it and save the result, answering
 * through the given IResponse.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.camera;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.SurfaceView;

import app.camera.CameraSource;
import com.jalromex.popjam.ui.custom_views.camera.FilterView;

import com.jalromex.popjam.server.new_structure.interfaces.IResponse;

import com.google.common.base.Optional;

import camerasupport.CameraException;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

import bitmaps.BitmapProvider;

import threading.UiThread;

import androidx.exifinterface.media.ExifInterface;

import app.util2.DrawableUtils;

import app.picture.FilteredPictureCallback;

import androidx.loader.content.CursorLoader;

/**
 * Class implementing a {@link SurfaceView} that displays the image
 * from the camera preview.
 */
public class CameraPreviewTextureView extends SurfaceView {

    // retrieved parent size
    private Optional<Rect> parentSize = Optional.absent();
    /**
     * The {@link CameraView} this view belongs to.
     */
    private CameraView cameraView = null;

    /**
     * Set when a capture starts, and cleared when the camera reports the photo saved or failed or
     * when reading it fails; while set, takePicture refuses a new capture.
     */
    private boolean takingPicture = false;

    public CameraPreviewTextureView(Context context) {
        super(context);
    }

    /**
     *
     * Method that given an Uri returns the absolute path of the resource.
     * @param contentUri Uri the path of the image resource from which to extract the absolute
     *                          path.
     * @return String the absolute path of the resource.
     */
    public String getFilePath(Uri contentUri) {
        // loadInBackground runs the query on the calling thread, which is the UI thread when
        // processPhoto calls this; only the DATA column of the first row is read.
        String[] projection = {MediaStore.Images.Media.DATA};
        CursorLoader cursorQuery = new CursorLoader(getContext(), contentUri, projection, null, null, null);
        Cursor cursor = cursorQuery.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String filePath = cursor.getString(column_index);
        cursor.close();
        return filePath;
    }

    /**
     * A capture starts only if none is pending and the parent size is known; otherwise the
     * response fails at once with a CameraException.
     */
    public final void takePicture(final IResponse<String> response, final FilterView filterView) {
        if (!takingPicture && parentSize.isPresent()) {
            takingPicture = true;
            CameraSource.INSTANCE.takePicture(new FilteredPictureCallback.Callback() {

                @Override
                public void onSaved(String filePath, Uri uri) {
                    // The flag is cleared as soon as the work is queued, so another capture may
                    // begin before this photo is composited and saved.
                    UiThread.post(() -> processPhoto(uri, response, filePath, filterView));
                    takingPicture = false;
                }

                private void processPhoto(Uri uri, IResponse response, String filePath, FilterView filterView) {
                    Bitmap scaledBitmap;
                    ExifInterface exifInterface;

                    // From Android Q the bitmap and EXIF data are both read through the content
                    // resolver's descriptor, which try-with-resources closes afterwards.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try (ParcelFileDescriptor parcelFileDescriptor = getContext().getContentResolver().openFileDescriptor(uri, "r")) {
                            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                            scaledBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                            exifInterface = new ExifInterface(fileDescriptor);
                        } catch (IOException e) {
                            // Read failures reach the response as the IOException itself, not as a
                            // CameraException.
                            response
                                    .callFailed(e);
                            takingPicture = false;
                            return;
                        }
                    } else {
                        File file = new File(filePath);
                        // decodeFile returns null on an undecodable image instead of throwing, so
                        // only the EXIF read can throw in this branch.
                        scaledBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        try {
                            exifInterface = new ExifInterface(file.getAbsolutePath());
                        } catch (IOException e) {
                            response
                                    .callFailed(e);
                            takingPicture = false;
                            return;
                        }
                    }

                    // A photo that fails to decode is reported through onFailed, which also
                    // clears the flag.
                    if (scaledBitmap != null) {
                        // A missing tag counts as normal, and any value other than the three
                        // rotations, including mirrored ones, leaves the angle at 0.
                        int orientation = exifInterface
                                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                        int rotationAngle = 0;
                        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                            rotationAngle = 90;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                            rotationAngle = 180;
                        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                            rotationAngle = 270;
                        }

                        // The pooled output bitmap has the full parent width and height; the photo
                        // is placed so that its centred band, parentWidth tall, starts at the top
                        // edge.
                        Bitmap squaredBitmap = BitmapProvider.INSTANCE.getPool()
                                .obtain(parentSize.get().width(), parentSize.get().height()).bitmap;


                        Canvas canvas = new Canvas(squaredBitmap);
                        float scale, scaledHeight;

                        // For 90 and 270 the photo's height becomes the output width after
                        // rotation, so that side is fitted to the parent width: a 4000x3000 photo
                        // in a 1080-wide parent gives scale 0.36 and scaledHeight 1440.
                        if (rotationAngle == 90 || rotationAngle == 270) {
                            scale = (float) parentSize.get().width() / (float) scaledBitmap.getHeight();
                            scaledHeight = scaledBitmap.getWidth() * scale;
                        } else {
                            scale = (float) parentSize.get().width() / (float) scaledBitmap.getWidth();
                            scaledHeight = scaledBitmap.getHeight() * scale;
                        }
                        // dif is how far the scaled photo exceeds a parentWidth square; shifting
                        // up by dif/2 centres it, so in the example 360 gives a shift of 180.
                        float dif = scaledHeight - parentSize.get().width();

                        Matrix matrix = new Matrix();
                        matrix.reset();

                        //Flip horizontal for front camera
                        CameraSource cameraState = CameraSource.INSTANCE;
                        boolean flipHorizontal = cameraState.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT;

                        // Each branch scales, rotates about the origin, then translates back onto
                        // the canvas. For 270 the x scale is negated whatever the facing; in the
                        // example y runs -1440 to 0 after rotating, and adding 1440 - 180 = 1260
                        // gives -180 to 1260.
                        if (rotationAngle == 270) {
                            matrix.setScale(-scale, scale);
                            matrix.postRotate(90);
                            matrix.postTranslate(parentSize.get().width(), scaledHeight - dif / 2);
                        } else if (rotationAngle == 90) {
                            matrix.setScale(scale, scale);
                            matrix.postRotate(90);
                            matrix.postTranslate(parentSize.get().width(), -dif / 2);
                        } else if (rotationAngle == 180) {
                            matrix.setScale(flipHorizontal ? -scale : scale, scale);
                            matrix.postRotate(180);
                            matrix.postTranslate(flipHorizontal ? 0 : parentSize.get().width(), scaledHeight - dif / 2);
                        } else if (rotationAngle == 0) {
                            if (flipHorizontal) {
                                matrix.setScale(-scale, scale);
                                matrix.postTranslate(parentSize.get().width(), -dif / 2);
                            } else {
                                matrix.setScale(scale, scale);
                                matrix.postTranslate(0, -dif / 2);
                            }
                        }

                        // The red fill stays visible wherever the placed photo does not cover the
                        // parent-sized bitmap, such as below it when the parent is taller.
                        canvas.drawColor(Color.RED);

                        canvas.drawBitmap(scaledBitmap, matrix, new Paint());

                        filterView.setDrawingCacheEnabled(true);
                        filterView.buildDrawingCache();
                        Bitmap overlay = filterView.getDrawingCache();
                        if (overlay != null) {

                            Matrix overlayMatrix = new Matrix();
                            // Front-camera overlays are mirrored about their centre to match the
                            // photo, then shifted up by half their excess over the parent width
                            // using integer division; a 1440-tall overlay on a 1080-wide parent
                            // moves up 180.
                            if (cameraState.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                overlayMatrix.setScale(-1, 1, overlay.getWidth() / 2, overlay.getHeight() / 2);
                            }
                            overlayMatrix.postTranslate(0, -((overlay.getHeight() - parentSize.get().width()) / 2));

                            canvas.drawBitmap(overlay, overlayMatrix, new Paint());
                            filterView.setDrawingCacheEnabled(false);
                        }

                        scaledBitmap.recycle();

                        // Every ".jpg" in the path is removed before the suffix is added, so
                        // /a/IMG_1.jpg becomes /a/IMG_1_square.jpg.
                        String newFilePath = filePath.replace(".jpg", "");
                        newFilePath += "_square.jpg";

                        try {
                            Uri savedUri = DrawableUtils.saveBitmapToGallery(getContext(), newFilePath, squaredBitmap);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                if (savedUri != null) {
                                    response.callSucceeded(getFilePath(savedUri));
                                } else {
                                    throw new Exception();
                                }
                            } else {
                                response.callSucceeded("file://" + newFilePath);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            response.callFailed(e);
                        }
                    } else {
                        onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    response
                            .callFailed(new CameraException("error writing photo"));
                    takingPicture = false;
                }
            });
        } else {
            response
                    .callFailed(new CameraException("parent size not set or already taking picture"));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Overrides the {@link #onMeasure(int, int) onMeasure} method of the
     * {@link android.view.View} class. This method calculates the
     * correct size of the preview that respects the aspect ratio of the camera frames.
     * @param widthMeasureSpec int the value of the horizontal space imposed
     *                         by the parent.
     * @param heightMeasureSpec: int the value of the vertical space
     *                        imposed by the parent.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Camera.Size previewSize = CameraSource.INSTANCE.getPreviewSize();
        if (parentSize.isPresent() && previewSize != null) {
            // The preview size is read with width and height swapped and scaled to the parent
            // width: a 1280x720 preview in a 1080-wide parent gives scale 1.5 and 1080x1920, which
            // may exceed the parent's height.
            int previewWidth = previewSize.height;
            int previewHeight = previewSize.width;

            float scale = (float) parentSize.get().width() / (float) previewWidth;

            int scaledPreviewWidth = (int) (previewWidth * scale);
            int scaledPreviewHeight = (int) (previewHeight * scale);
            setMeasuredDimension(scaledPreviewWidth, scaledPreviewHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }



    }
    /**
     * Callback method invoked when the view changes size.
     * @param width int the new width of the view.
     * @param height int the new height of the view.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // The owning CameraView lays out again, and its onMeasure passes a new parent size back
        // through setParentSize.
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (cameraView != null)
            cameraView.requestLayout();
    }
    /**
     * Sets the {@link CameraView} that is laid out again when this view changes size.
     * @param cameraView The {@link CameraView} used by the class.
     */
    public void setCameraView(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    /**
     * forceLayout only marks this view for re-measuring on the next layout pass; it does not
     * schedule one itself.
     */
    public void setParentSize(Rect parentSize) {
        this.parentSize = Optional.of(parentSize);
        forceLayout();
    }
}
