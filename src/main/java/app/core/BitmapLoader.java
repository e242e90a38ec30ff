/*
 * Starts a Glide load that decodes a URL into a Bitmap and passes the result to a BitmapCallback.
 * Starting the load goes through runSafely, so two kinds of runtime error are logged through the
 * task instead of thrown.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import callback.BitmapCallback;

import com.bumptech.glide.Glide;

public final class BitmapLoader {

    public static void runSafely(ImageLoadExecutor task) {
        try {
            task.execute();
        } catch (IllegalArgumentException | IllegalStateException e) {
            // Only IllegalArgumentException and IllegalStateException are caught here; any other
            // exception still reaches the caller.
            task.logError(e);
        }
    }

    public static void loadBitmap(Context context, String url, BitmapCallback callback) {

        runSafely(new ImageLoadExecutor() {

            @Override
            public void execute() {

                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // Called only on success; a failed or cleared load never reaches
                                // the callback.
                                callback.onBitmap(bitmap);
                            }

                        });
            }

        });
    }

}
