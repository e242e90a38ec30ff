/*
 * Image button for a feed content item that shows the content's icon. For plain feed items with
 * files, it becomes a download trigger. render picks the icon; when the item qualifies,
 * collectUrls gathers its file URLs and a click starts one download per URL through the activity
 * hosting the view.
 */
package com.evnofen.common.features.rich

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.evnofen.common.dependencies.utils.startDownload
import app.feed.ContentType2 as ContentType
import app.alerts.model.FeedItem
import app.mvi.ViewStateRenderer
import com.jalromex.popjam.R as RewardIds
import app.discovery.viewstate.ContentViewState
import app.discovery.viewstate.FeedItemRichContentViewState

class RichMediaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs),
    ViewStateRenderer<ContentViewState> {

    // Walks the context wrappers up to the hosting activity
    private val activity: Activity?
        get() {
            // Context wrappers can nest, so each baseContext is unwrapped until an Activity turns
            // up; reaching a context that is not a wrapper ends the search with null.
            var currentContext = context
            while (currentContext is ContextWrapper) {
                if (currentContext is Activity) {
                    return currentContext
                }
                currentContext = currentContext.baseContext
            }
            return null
        }

    override fun render(viewState: ContentViewState) {
        setImageDrawable(ContextCompat.getDrawable(context, viewState.appearance.icon))
        // Only NONE-typed rich feed states get the attachment icon and the click listener; any
        // other state keeps the appearance icon.
        if (viewState.type == ContentType.NONE && viewState is FeedItemRichContentViewState) {
            viewState.feedItem?.let { feedItem ->
                val urlsList = collectUrls(feedItem)
                if (!urlsList.isEmpty()) {
                    setImageDrawable(ContextCompat.getDrawable(context, RewardIds.drawable.a_attach))
                    setOnClickListener { v ->
                        downloadAllFiles(urlsList, feedItem, v)
                    }
                }
            }
        }
    }

    private fun collectUrls(feedItem: FeedItem): List<String> {
        val urlsList = mutableListOf<String>()
        // Example: an item with three sub-items yields their three URLs, and an item with none
        // yields a single-entry list of its own URL, so in that case the result is never empty.
        if (feedItem.items.isEmpty()) {
            urlsList.add(feedItem.url)
        } else {
            urlsList.addAll(feedItem.items.map { it.url })
        }
        return urlsList.toList()
    }

    private fun downloadAllFiles(listToDownload: List<String>, feedItem: FeedItem, view: View) {
        // This return leaves downloadAllFiles entirely, so no download starts when there is no
        // host activity; each download is passed the feed item's id.
        listToDownload.forEach { url ->
            val hostActivity = activity ?: return
            startDownload(hostActivity, url, feedItem.id)
        }
    }
}

// The feed item's sub-items and the file each one links to (its image).
private val FeedItem.items: List<FeedItem> get() = subItems
private val FeedItem.url: String get() = imageSrc.orEmpty()
