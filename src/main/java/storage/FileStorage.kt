package storage

import java.io.File

/**
 * Moves the file at [oldPath] to [newDirectory]/[name]. Nothing happens when there is no file at
 * the old path; a file already at the new place is replaced.
 */
fun migrateFile(oldPath: String, newDirectory: String, name: String) {
    val oldFile = File(oldPath)
    if (!oldFile.exists()) return
    val newFile = File(newDirectory, name)
    newFile.parentFile?.mkdirs()
    if (newFile.exists()) newFile.deleteRecursively()
    if (!oldFile.renameTo(newFile)) {
        oldFile.copyRecursively(newFile, overwrite = true)
        oldFile.deleteRecursively()
    }
}

/**
 * Deletes every entry of [parent]/[directoryName] whose name is not in [keep], e.g. the sticker
 * packs folder against the list of downloaded packs.
 */
fun cleanDirectory(parent: File, directoryName: String, keep: List<String>) {
    File(parent, directoryName).listFiles()?.forEach { entry ->
        if (entry.name !in keep) entry.deleteRecursively()
    }
}

/**
 * Deletes what unfinished downloads and unpacking left in this directory: the temporary
 * "tempDownload" and "tempUnzip" folders and any zip files.
 */
fun File.deleteDownloadFiles() {
    listFiles()?.forEach { entry ->
        if (entry.name == "tempDownload" || entry.name == "tempUnzip" || entry.name.endsWith(".zip")) {
            entry.deleteRecursively()
        }
    }
}
