/*
 * Scales a bitmap into a new ARGB_8888 bitmap, either by cropping the source to the target aspect
 * ratio or by fitting the whole source inside the target box. cropRect picks the region of the
 * source to read and fitRect picks the size of the output. scaleBitmap computes both from the same
 * inputs and draws one into the other with bitmap filtering, so the output is smoothed rather than
 * nearest-pixel.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class BitmapScaler {
    public enum ScaleMode {
        CROP,
        FIT
    };

    /**
     * In FIT mode one side of the target is shrunk so the source aspect ratio is kept. For
     * example, a 400x200 source into 100x100 has ratio 2 > 1, so the height becomes 50 and the
     * result is 0,0,100,50. In CROP mode the full target box is returned.
     */
    public static Rect fitRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        Rect result = null;

        if (scaleMode == ScaleMode.FIT) {
            int effWidth = dstWidth;
            int effHeight = dstHeight;
            float aspectRatio = (float) srcWidth / srcHeight;
            float dstAspectRatio = (float) effWidth / effHeight;

            if (aspectRatio > dstAspectRatio) {
                effHeight = (int) (effWidth / aspectRatio);
            } else {
                effWidth = (int) (effHeight * aspectRatio);
            }

            result = new Rect(0, 0, effWidth, effHeight);
        } else {
            result = new Rect(0, 0, dstWidth, dstHeight);
        }

        return result;
    }

    /**
     * In CROP mode this returns the centred source region that has the target's aspect ratio. For
     * example, a 400x200 source into 100x100 keeps a width of 200 with x offset 100, giving
     * 100,0,300,200. In FIT mode the whole source is used.
     */
    public static Rect cropRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        Rect result = null;

        if (scaleMode == ScaleMode.CROP) {
            float aspectRatio = (float) srcWidth / srcHeight;
            float dstAspectRatio = (float) dstWidth / dstHeight;

            if (aspectRatio > dstAspectRatio) {
                int effWidth = (int) (srcHeight * dstAspectRatio);
                int x = (srcWidth - effWidth) / 2;
                result = new Rect(x, 0, x + effWidth, srcHeight);
            } else {
                int effHeight = (int) (srcWidth / dstAspectRatio);
                int y = (srcHeight - effHeight) / 2;
                result = new Rect(0, y, srcWidth, y + effHeight);
            }
        } else {
            result = new Rect(0, 0, srcWidth, srcHeight);
        }

        return result;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, ScaleMode scaleMode) {
        Rect srcRect = cropRect(bitmap.getWidth(), bitmap.getHeight(), width, height, scaleMode);
        Rect dstRect = fitRect(bitmap.getWidth(), bitmap.getHeight(), width, height, scaleMode);

        // The output is sized from dstRect, so in FIT mode it can be smaller than the requested
        // width or height on one side.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas scaledCanvas = new Canvas(scaledBitmap);

        Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

        scaledCanvas.drawBitmap(bitmap, srcRect, dstRect, maskPaint);

        return scaledBitmap;
    }
}
