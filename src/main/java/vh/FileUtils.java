package vh;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.google.common.io.ByteStreams;

/**
 * File work for the sticker packs: unpacking a zip into a folder, and clearing a place before a
 * folder is moved onto it.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Unpacks the zip read from pInput into the folder pOutputLocation, keeping the zip's folders.
     * An entry whose path would lead out of that folder is not written.
     */
    public static void unzip(String pOutputLocation, InputStream pInput) throws IOException {
        File root = new File(pOutputLocation);
        root.mkdirs();
        String rootPath = root.getCanonicalPath() + File.separator;
        ZipInputStream zip = new ZipInputStream(pInput);
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File target = new File(root, entry.getName());
            if (!target.getCanonicalPath().startsWith(rootPath)) {
                continue;
            }
            if (entry.isDirectory()) {
                target.mkdirs();
            } else {
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    ByteStreams.copy(zip, out);
                }
            }
            zip.closeEntry();
        }
    }

    /**
     * Empties pFile when it is a folder, so that it can then be deleted and replaced.
     */
    public static void prepareFile(File pFile) {
        File[] children = pFile.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            prepareFile(child);
            child.delete();
        }
    }
}
