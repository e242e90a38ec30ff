package util

import java.io.File

/**
 * Where downloaded files are kept: path() gives the file for a path, its folders made.
 */
class FileCache private constructor() {
    fun path(path: String): File {
        val file = File(path)
        file.parentFile?.mkdirs()
        return file
    }

    companion object {
        private val instance = FileCache()

        @JvmStatic
        fun get(): FileCache = instance
    }
}
