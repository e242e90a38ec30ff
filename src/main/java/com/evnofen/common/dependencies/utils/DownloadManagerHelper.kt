/*
 * Downloads a file through the system download manager and reports completion to the app store.
 * startDownload records the URL path and feed id under the URL's last path segment, registers a
 * completion receiver on the application context the first time, and enqueues the request into the
 * public Downloads folder. On completion the receiver matches the local file name against that
 * record to dispatch an image-downloaded event, then dispatches the completed toggle in every
 * case.
 */
package com.evnofen.common.dependencies.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import app.state3.FeedEvent2
import app.state3.ToggleAction
import redux.AppStoreHolder

/**
 * Keyed by the URL's last path segment, each value holding the URL path first and the feed id
 * second; a name started twice keeps only the newer pair.
 */
private val pendingDownloads = HashMap<String, Pair<String, String>>()

/**
 * Guards against registering the receiver more than once per process.
 */
private var receiverRegistered = false

private var downloadReceiver = object: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return

        if(DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
            try {
                handleDownloadComplete(context, intent)

            }catch (ex: Exception){
                // Ignored: the completion action below is dispatched regardless.
            }
            AppStoreHolder.store.dispatch(ToggleAction.DownloadCompleted)
        }
    }
}
fun startDownload(
    activity: Activity,
    url: String,
    feedId: String

){
    try {
        val downloadUri = Uri.parse(url)

        // A URL without a last segment or path returns before anything is recorded or enqueued.
        val filename = downloadUri.lastPathSegment ?: return

        val path = downloadUri.path ?: return
        pendingDownloads[filename] = Pair(path, feedId)

        val request = DownloadManager.Request(downloadUri)
        if (!receiverRegistered) {
            activity.applicationContext.registerReceiver(downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            receiverRegistered = true
        }
        val mimeType = getMimeType(downloadUri.toString())

        request

                .setMimeType(mimeType)

                .setTitle(filename)

                .setDescription("Downloading post picture..")

        request.allowScanningByMediaScanner()

        request

                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadUri.lastPathSegment ?: System.currentTimeMillis().toString())


        val dm = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(request)

    }
    catch (ex: IllegalStateException){
        // Only an IllegalStateException from building or enqueueing the request shows this toast;
        // other exceptions reach the caller.
        Toast.makeText(activity, "Unavailable to download", Toast.LENGTH_SHORT).show()

    }
}

private fun getMimeType(url: String): String? {
    var type: String? = null
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    if (extension != null) {
        val mime = MimeTypeMap.getSingleton()
        type = mime.getMimeTypeFromExtension(extension)
    }
    return type
}

private fun handleDownloadComplete(context: Context, intent: Intent) {
    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
    val query = DownloadManager.Query()
    query.setFilterById(downloadId)
    val cursor: Cursor = manager.query(query)
    try {
    if (cursor.moveToFirst()) {
        val colIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
        val stringUri = cursor.getString(colIndex)
        // The lookup works because the file was saved under its URL's last segment, so the local
        // name equals the key; a local name that differs dispatches nothing.
        val filename = Uri.parse(stringUri).lastPathSegment

        val path = pendingDownloads[filename]?.first
        val feedId = pendingDownloads[filename]?.second

        if(path != null && feedId != null) {
                AppStoreHolder.store.dispatch(FeedEvent2.ImageDownloaded(feedId, path))
        }
    }
    } finally {
        // Closed in finally so the cursor is released even when reading a column throws.
        cursor.close()
    }

}
