/*
 * Downloads a URL over HttpURLConnection into a file path, throwing IOException for any status
 * outside 2xx.
 */
package sh;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.google.common.io.ByteStreams;

/**
 * Saves what a URL serves into a local file, making the file's folders first.
 */
public final class FileDownloader {

    private FileDownloader() {
    }

    public static void download(String pFilePath, String pUrl) throws IOException {
        File file = new File(pFilePath);
        File parent = file.getParentFile();
        // The folders are made before the request, so they remain even when the download fails.
        if (parent != null) {
            parent.mkdirs();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(pUrl).openConnection();
        try {
            // Integer division by 100 keeps the status class: 204 gives 2 and passes, while 404
            // gives 4 and throws before the file is opened, so an existing file is left as it was.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("Download failed with " + connection.getResponseCode() + " - " + pUrl);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                ByteStreams.copy(in, out);
            }
        } finally {
            connection.disconnect();
        }
    }
}
