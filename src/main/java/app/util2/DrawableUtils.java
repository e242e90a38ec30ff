package app.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import logging.AppLogger;

/**
 * Android utilities to load and parse Drawable's as well as bitmaps
 *
 */
public final class DrawableUtils {

  /** The drawable with the given resource id, through the context's current theme. */
  public static Drawable getDrawable(Context ctx, int resourceId) {
    return androidx.core.content.ContextCompat.getDrawable(ctx, resourceId);
  }

  /**
   * Get a instance of the specified Drawable, or null if it can not be found.
   */
  public static Drawable getDrawableByName(Context ctx, String filename) {

    // The .png and .webp suffixes are stripped because resource names carry no extension. An
    // identifier of 0 means no drawable of that name exists.
    int resourceId =
        ctx.getResources()
            .getIdentifier(
                filename.replace(".png", "").replace(".webp", ""),
                "drawable",
                ctx.getPackageName());

    if (resourceId != 0) {
      Drawable drawable = null;
      // A load failure is printed and yields null, the same as a missing name.
      try {
        drawable = ctx.getResources().getDrawable(resourceId);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return drawable;
    } else {
      Log.e("DrawableUtils", "Drawable not found! - " + filename);
      return null;
    }
  }

  /**
   * Decode and optionally downsample a bitmap from a file.
   *
   * @param filePath The full path of the bitmap file
   * @param sampleSize if set to a value &gt; 1, requests the decoder to subsample the original
   *     image, returning a smaller image to save memory. The sample size is the number of pixels in
   *     either dimension that correspond to a single pixel in the decoded bitmap. So if sampleSize
   *     == 4, you would get a bitmap that is 1/4 the width/height of the original, and 1/16 the
   *     number of pixels.
   * @return a Bitmap scaled down by a factor of sampleSize
   * @see BitmapFactory.Options#inSampleSize
   */
  public static Bitmap decodeSampledBitmap(String filePath, int sampleSize) {
    Bitmap bm = null;
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();

      // Values above 1 shrink the result. For example, 2 halves the width and height and leaves a
      // quarter of the pixels.
      options.inSampleSize = sampleSize;

      // Passing through Uri.parse accepts either a file URI or a plain path. Decode errors are
      // logged and return null.
      bm = BitmapFactory.decodeFile(Uri.parse(filePath).getPath(), options);

    } catch (Exception e) {
      Log.e("DrawableUtils", "error", e);
    }
    return bm;
  }

  public static BitmapDrawable getTiledDrawable(Context ctx, String filename) {

    // The cast requires the named drawable to be a BitmapDrawable. A missing drawable is returned
    // as null without tiling.
    BitmapDrawable tiledDrawable = (BitmapDrawable) DrawableUtils.getDrawableByName(ctx, filename);

    if (tiledDrawable != null) {

      Shader.TileMode tm = Shader.TileMode.REPEAT;
      tiledDrawable.setTileModeXY(tm, tm);
      tiledDrawable.setDither(true);
    }

    return tiledDrawable;
  }

  public static Uri saveBitmapToGallery(Context context, String displayName, Bitmap bmp) throws Exception {

    // From Android Q the image is written through MediaStore under Pictures. Older versions write
    // straight to displayName, used as a file path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      ContentValues contentValues = new ContentValues();

      contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
      contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
      contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/PopJam");

      ContentResolver resolver = context.getContentResolver();
      Uri uri = null;

      try {
        final Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The record exists before any bytes are written, so an IOException below deletes it again
        // rather than leave an empty entry.
        uri = resolver.insert(contentUri, contentValues);

        if (uri == null) {
          throw new IOException("Failed to create new MediaStore record");
        }

        try (OutputStream output = resolver.openOutputStream(uri)) {
          if (output == null) {
            throw new IOException("Failed to open output stream");
          }

          // Quality 80 JPEG matches the image/jpeg MIME type declared above.
          bmp.compress(Bitmap.CompressFormat.JPEG, 80, output);
        }
      } catch (IOException e) {
        if (uri != null) {
          resolver.delete(uri, null, null);
        }

        AppLogger.error(e.getMessage());

        // On this branch failures are logged and return null rather than being thrown.
        return null;
      }
      return uri;
    } else {
      try (OutputStream output = new FileOutputStream(displayName)) {
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, output);
      } catch (Throwable t) {
        Log.e("ImageUtils", "Failed to write to stream: " + t);
        // On older versions failures are rethrown. Success also falls through to the null return
        // below.
        throw t;
      }
    }

    return null;
  }
}
