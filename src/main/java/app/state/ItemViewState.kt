package app.state

import android.net.Uri
import android.view.View
import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.mvi.TimeFormatter
import com.evnofen.common.dependencies.utils.emptyToNull

interface ItemViewState {

    val item: FeedItem
    val content: MediaUris?
    val image: ImageInfo?
    val text3: TextPair?
    val campaign: User2?
    val link: String?
    val timestamp: Long?
    val headline: String?
    val title: String?
    val brand: String?
    val label: String?

    // The players, their controls and the feed's item states read the helpers below under these
    // names.
    val isMuted: Boolean get() = hasLink()
    val iconUri: Uri? get() = getLinkUri()
    val mediaUri: Uri? get() = getFirstUri()
    val fallbackUri: Uri? get() = getSecondUri()
    val isPlayable: Boolean get() = hasMedia()
    val duration: Int get() = getMediaVisibility()
    val position: Int get() = getPlaceholderVisibility()

    interface ImageInfo {
        val imageUri: Uri?
        val width: Int
        val height: Int
    }

    interface MediaUris {
        val startUri: Uri?
        val endUri: Uri?
    }

    interface TextPair {
        val primaryText: String
        val secondaryText: String
    }

    fun getFormattedDuration(): String {
        val millis = TimeFormatter.secondsToMillis(item.videoDuration.toLong()).toInt()
        return TimeFormatter.formatDuration(millis)
    }

    fun hasMedia(): Boolean {
        // True if the first media URL, the second media URL or the link yields a URI. This is
        // recomputed on every call.
        return (getFirstUri() ?: getSecondUri() ?: getLinkUri()) != null
    }

    fun getFirstUri(): Uri? {
        return item.videoSrc.firstOrNull().emptyToNull()?.let { Uri.parse(it) }
    }

    fun getSecondUri(): Uri? {
        // The size check keeps get(1) from throwing when there are fewer than two URLs.
        return item.videoSrc.takeIf { it.size > 1 }?.get(1)?.emptyToNull()?.let { Uri.parse(it) }
    }

    fun getLinkUri(): Uri? {
        return link.emptyToNull()?.let { Uri.parse(it) }
    }

    // Shown only while there is no media.
    fun getPlaceholderVisibility(): Int = if (hasMedia()) View.INVISIBLE else View.VISIBLE
    /**
     * INVISIBLE rather than GONE keeps the view's layout space while it is hidden.
     */
    fun getMediaVisibility(): Int = if (hasMedia()) View.VISIBLE else View.INVISIBLE

    fun getVideoUrl(): String {
        return item.videoSrc.findMp4Url()
    }

    // First URL ending in ".mp4", or an empty string if there is none.
    private fun List<String>.findMp4Url(): String {
        forEach { url ->
            if (url.endsWith(".mp4")) return url
        }
        return ""
    }

    fun hasLink(): Boolean {
        // Only checks for null, unlike getLinkUri, which also turns an empty link into null.
        return link != null
    }
}
