package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import a8.g_2;

import b8.d_2;

import callback.BitmapCallback;

import com.bumptech.glide.c_2;

public final class BitmapLoader {

    /**
     * Only IllegalArgumentException and IllegalStateException are caught and handed to
     * task.logError; any other exception from execute reaches the caller.
     */
    public static void runSafely(ImageLoadExecutor task) {
        try {
            task.execute();
        } catch (IllegalArgumentException | IllegalStateException e) {
            task.logError(e);
        }
    }

    public static void loadBitmap(Context context, String url, BitmapCallback callback) {

        runSafely(new ImageLoadExecutor() {

            @Override
            public void execute() {

                c_2.t(context)
                        .f()
                        .K0(url)
                        .B0(new g_2<Bitmap>() {

                            @Override
                            public void c(Bitmap bitmap, d_2<? super Bitmap> transition) {
                                callback.onBitmap(bitmap);
                            }

                        });
            }

        });
    }

}
