package com.jalromex.popjam.server.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.concurrent.Executor;

import errors.DataLoadException;
import logging.AppLogger;

/**
 * Keeps one Serializable object in one file: loads it back, saves it on the given executor, and
 * deletes the file.
 */
public class SerialisationHelper<T extends Serializable> {

    private final Executor mExecutor;
    private final File mFile;

    public SerialisationHelper(Executor executor, File file) {
        this.mExecutor = executor;
        this.mFile = file;
    }

    /** Null when no file has been saved; a file that cannot be read throws. */
    @SuppressWarnings("unchecked")
    public synchronized T loadData() throws DataLoadException {
        if (!mFile.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(mFile);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            throw new DataLoadException("Cannot read " + mFile, e);
        }
    }

    /** Writes the object as it is when the executor gets to it. */
    public void saveData(final T data) {
        mExecutor.execute(() -> {
            synchronized (SerialisationHelper.this) {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mFile))) {
                    out.writeObject(data);
                } catch (IOException e) {
                    AppLogger.error("Cannot save " + mFile + ": " + e);
                }
            }
        });
    }

    public boolean deleteFile() {
        synchronized (this) {
            return mFile.delete();
        }
    }
}
