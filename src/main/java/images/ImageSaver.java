package images;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import logging.ErrorLogger;

/**
 * Writes image bytes to one file on the given executor (the profile's avatar and cover, the
 * images of sent chat messages).
 */
public class ImageSaver {

    private final Executor mExecutor;
    private final File mFile;

    public ImageSaver(Executor executor, File file, Context context) {
        mExecutor = executor;
        mFile = file;
    }

    /** Saves the bytes, replacing the file; pCreateDirs makes its missing folders first. */
    public void save(final byte[] pImage, final boolean pCreateDirs) {
        mExecutor.execute(() -> {
            File parent = mFile.getParentFile();
            if (pCreateDirs && parent != null) {
                parent.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(mFile)) {
                out.write(pImage);
            } catch (IOException e) {
                ErrorLogger.log("Could not save image " + mFile, e);
            }
        });
    }
}
