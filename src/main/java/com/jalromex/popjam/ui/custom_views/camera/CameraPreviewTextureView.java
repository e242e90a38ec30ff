/*
 * A camera preview SurfaceView that also produces the final photo. onMeasure scales the camera
 * preview size so its shorter side matches the parent width. takePicture asks CameraSource for a
 * shot, then on the main thread: decodes the saved image; rotates, scales and mirrors it per EXIF
 * and camera facing into a pooled bitmap sized to the parent; overlays the FilterView's drawing
 * cache; saves the result to the gallery; and reports a path through IResponse. setParentSize must
 * be called first, because both sizing and capture need the parent rectangle.
 */
package com.jalromex.popjam.ui.custom_views.camera;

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

import androidx.exifinterface.media.ExifInterface;

import com.jalromex.popjam.server.new_structure.interfaces.IResponse;

import app.core.MainThread;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

import app.camera.CameraSource;

import androidx.loader.content.CursorLoader;

import com.google.common.base.Optional;

import app.picture.FilteredPictureCallback;

import camerasupport.CameraException;

import app.util2.DrawableUtils;

import bitmaps.BitmapProvider;

public class CameraPreviewTextureView extends SurfaceView {

  /**
   * Set by CameraView from its measured size. While absent, onMeasure falls back to the default
   * and takePicture fails at once.
   */
  private Optional<Rect> parentSize = Optional.absent();
  private CameraView cameraView = null;
  /**
   * Guards against overlapping captures. Set when a capture starts, and cleared on failure or as
   * soon as the save work is posted, not when the save finishes.
   */
  private boolean takingPicture = false;

  public CameraPreviewTextureView(Context context) {
    super(context);
  }

  /**
   * Resolves a content Uri to the file path in its MediaStore DATA column. loadInBackground runs
   * the query on the calling thread, and the first row's value is returned.
   */
  public String getPathFromUri(Uri contentUri) {
    String res = null;
    String[] proj = { MediaStore.Images.Media.DATA };
    Cursor cursor = new CursorLoader(getContext(), contentUri, proj, null, null, null).loadInBackground();
    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
    cursor.moveToFirst();
    res = cursor.getString(column_index);
    cursor.close();
    return res;
  }

  /**
   * Rejected with a CameraException when a capture is already running or the parent size is
   * unknown. No camera call is made then.
   */
  public final void takePicture(final IResponse<String> response, final FilterView filterView) {
    if (!takingPicture && parentSize.isPresent()) {
      takingPicture = true;
      CameraSource.INSTANCE.takePicture(new FilteredPictureCallback.Callback() {
        @Override
        public void onSaved(final String path, final Uri uri) {

          Runnable savePhoto = new Runnable() {
            @Override
            public void run() {
              Bitmap bitmap = null;
              ExifInterface exif = null;
              // Below Android Q the image is read by file path. On Q and later it is read through
              // the content Uri, opened read-only, and the descriptor is closed in the finally
              // block after both the decode and the EXIF read.
              if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File file = new File(path);
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                try {
                  exif = new ExifInterface(file.getAbsolutePath());
                } catch (IOException e) {
                  response.callFailed(e);
                  takingPicture = false;
                  return;
                }
              } else {
                try {
                  ParcelFileDescriptor parcelFileDescriptor =
                      getContext().getContentResolver().openFileDescriptor(uri, "r");
                  try {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    exif = new ExifInterface(fileDescriptor);
                  } finally {
                    parcelFileDescriptor.close();
                  }
                } catch (IOException e) {
                  response.callFailed(e);
                  takingPicture = false;
                  return;
                }
              }

              // A failed decode leaves bitmap null and goes through onFailed, which also clears
              // takingPicture.
              if (bitmap != null) {
                int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

                int rotate = 0;
                // Only the three rotate tags map to angles. Every other orientation, including
                // flipped ones, is treated as 0.
                switch (exifOrientation) {
                  case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                  case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;

                  case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;

                  default:
                    rotate = 0;
                    break;
                }

                // The output canvas is the parent size, taken from the shared bitmap pool.
                Bitmap comboBitmap = BitmapProvider.INSTANCE.getPool().
                    obtain(parentSize.get().width(), parentSize.get().height()).bitmap;
                Canvas comboImage = new Canvas(comboBitmap);

                float scaleFactor = 1;
                float scaledHeight = 1;

                // Scales the image so its on-screen width, which is the bitmap height when rotated
                // 90 or 270, fills the parent width. For example, a 4000×3000 bitmap rotated 90
                // into a 1080-wide parent gives a scale of 0.36 and a scaledHeight of 1440.
                if (rotate == 90 || rotate == 270) {
                  scaleFactor = (float) parentSize.get().width() / (float) bitmap.getHeight();
                  scaledHeight = bitmap.getWidth() * scaleFactor;
                } else {
                  scaleFactor = (float) parentSize.get().width() / (float) bitmap.getWidth();
                  scaledHeight = bitmap.getHeight() * scaleFactor;
                }

                // Half the excess of the scaled height over a square of the parent width. With the
                // numbers above, (1440 − 1080) / 2 = 180, so the image is shifted up 180 px to
                // centre that square.
                float yOffset = (scaledHeight - parentSize.get().width()) / 2;

                boolean mirror = CameraSource.INSTANCE.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT;

                // Rotate the bitmap
                Matrix matrix = new Matrix();
                matrix.reset();

                // Each branch scales (a negative x scale mirrors), rotates, then translates so the
                // image lands in x range 0 to the parent width and moves up by yOffset. The mirror
                // flag only affects the 0 and 180 cases: 270 always uses a negative x scale, and
                // 90 never does.
                if (rotate == 270) {
                  matrix.setScale(-scaleFactor, scaleFactor);
                  matrix.postRotate(90);
                  // x, y after transform
                  matrix.postTranslate(parentSize.get().width(), (scaledHeight - yOffset));
                } else if (rotate == 90) {
                  matrix.setScale(scaleFactor, scaleFactor);
                  matrix.postRotate(90);
                  matrix.postTranslate(parentSize.get().width(), -yOffset);
                } else if (rotate == 0) {
                  if (mirror) {
                    matrix.setScale(-scaleFactor, scaleFactor);
                    matrix.postTranslate(parentSize.get().width(), -yOffset);
                  } else {
                    matrix.setScale(scaleFactor, scaleFactor);
                    matrix.postTranslate(0, -yOffset);
                  }
                } else if (rotate == 180) {
                  if (mirror) {
                    matrix.setScale(-scaleFactor, scaleFactor);
                    matrix.postRotate(180);
                    matrix.postTranslate(0, (scaledHeight - yOffset));
                  } else {
                    matrix.setScale(scaleFactor, scaleFactor);
                    matrix.postRotate(180);
                    matrix.postTranslate(parentSize.get().width(), (scaledHeight - yOffset));
                  }
                }

                // Red fill first, so any area the photo does not cover shows red.
                comboImage.drawColor(Color.RED);
                comboImage.drawBitmap(bitmap, matrix, new Paint());

                // The filter overlay is captured from the FilterView's drawing cache, which may be
                // null, in which case no overlay is drawn.
                filterView.setDrawingCacheEnabled(true);
                filterView.buildDrawingCache();
                Bitmap overlay = filterView.getDrawingCache();

                if (overlay != null) {

                  Matrix flipme = new Matrix();

                  // The overlay is mirrored about its own centre for the front camera, to match
                  // the mirrored photo.
                  float scaleX = CameraSource.INSTANCE.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1;

                  flipme.setScale(scaleX, 1,
                      overlay.getWidth() / 2,
                      overlay.getHeight() / 2);

                  // Shifts the overlay up by half the gap between its height and the parent width,
                  // centring it on the same square as the photo. For example, 1440 and 1080 give
                  // −180.
                  flipme.postTranslate(0, -(overlay.getHeight() - parentSize.get().width()) / 2);
                  comboImage.drawBitmap(overlay, flipme, new Paint());
                  filterView.setDrawingCacheEnabled(false);
                }

                bitmap.recycle();
                // For example, "/x/IMG.jpg" becomes "/x/IMG_square.jpg". Every ".jpg" occurrence
                // is removed before the suffix is added.
                String finalPath = path.replace(".jpg", "") + "_square.jpg";

                Context context = getContext();

                try {
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri photoUri = DrawableUtils.saveBitmapToGallery(context, finalPath, comboBitmap);
                    if (photoUri != null) {
                      response.callSucceeded(getPathFromUri(photoUri));
                    } else {
                      throw new Exception();
                    }
                  } else {
                    DrawableUtils.saveBitmapToGallery(context, finalPath, comboBitmap);
                    response.callSucceeded("file://" + finalPath);
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  response.callFailed(e);
                }
              } else {
                onFailed();
              }
            }
          };

          // The work is posted through MainThread, so decoding, drawing and saving happen there,
          // not in this callback.
          MainThread.post(savePhoto);
          takingPicture = false;
        }

        @Override
        public void onFailed() {
          response.callFailed(new CameraException("error writing photo"));
          takingPicture = false;
        }
      });
    } else {
      response.callFailed(new CameraException("parent size not set or already taking picture"));
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The preview height is used as the on-screen width, and the camera width as the height. For
    // example, a 1920×1080 preview in a 720-wide parent gives a scale of 0.667 and a 720×1280
    // view.
    Camera.Size previewSize = CameraSource.INSTANCE.getPreviewSize();
    if (parentSize.isPresent() && previewSize != null) {
      int cameraHeight = previewSize.height;
      int cameraWidth = previewSize.width;

      float scale = parentSize.get().width() / (float) cameraHeight;
      int width = (int) (cameraHeight * scale);
      int height = (int) (cameraWidth * scale);

      setMeasuredDimension(width, height);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }

  /**
   * Lets the enclosing CameraView lay out again once this view's size follows a new preview size.
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (cameraView != null) {
      cameraView.requestLayout();
    }
  }

  /**
   * forceLayout only marks this view; the new size takes effect on the next layout pass.
   */
  public void setParentSize(Rect parentSize) {
    this.parentSize = Optional.of(parentSize);
    forceLayout();
  }

  public void setCameraView(CameraView cameraView) {
    this.cameraView = cameraView;
  }

}
