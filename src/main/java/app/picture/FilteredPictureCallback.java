package app.picture;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

/**
 * Writes a taken picture's JPEG bytes on the given executor and reports where it was stored. From
 * Android 10 on the file is only a name and the picture goes through MediaStore; below that it is
 * written to the file's path.
 */
public class FilteredPictureCallback {

    public interface Callback {
        void onSaved(String path, Uri uri);

        void onFailed();
    }

    private final ExecutorService executor;
    private final File file;
    private final Context context;

    public FilteredPictureCallback(ExecutorService executor, File file, Context context) {
        this.executor = executor;
        this.file = file;
        this.context = context;
    }

    /** With addToGallery the picture written to a path is also made known to the gallery. */
    public void save(byte[] data, boolean addToGallery, Callback callback) {
        executor.execute(() -> {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    Uri uri = context.getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (uri == null) {
                        callback.onFailed();
                        return;
                    }
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        out.write(data);
                    }
                    callback.onSaved(file.getPath(), uri);
                } else {
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                    if (addToGallery) {
                        MediaScannerConnection.scanFile(
                                context, new String[]{file.getPath()}, null, null);
                    }
                    callback.onSaved(file.getPath(), Uri.fromFile(file));
                }
            } catch (IOException | RuntimeException e) {
                callback.onFailed();
            }
        });
    }
}
