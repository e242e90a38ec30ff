package download

import java.io.File
import java.net.URL

/**
 * Downloads a URL's body into a file (blocking; call off the main thread).
 */
object FileDownloader {
    @JvmStatic
    fun downloadURLAndSaveToFile(file: File, url: String): File {
        file.parentFile?.mkdirs()
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }
}
