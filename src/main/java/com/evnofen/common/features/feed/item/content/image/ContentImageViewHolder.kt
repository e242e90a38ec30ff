/*
 * Adapts an image content item to the generic feed view holder. createAdView builds and keeps a
 * FeedItemContentImage, bind renders the item's content into it after the base bind, and
 * createBitmap exposes whatever bitmap it is currently showing.
 */
package com.evnofen.common.features.feed.item.content.image

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed3.FeedItemViewHolder
import app.mvi.FeedIdGenerator
import community.feed.FeedState

class ContentImageViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup) :
    FeedItemViewHolder(inflater, viewGroup) {
    /**
     * Assigned only in createAdView, so calling bind or createBitmap before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageView: FeedItemContentImage

    override fun createAdView(): View {
        val context = container.context
        imageView = FeedItemContentImage(context).apply {
            id = FeedIdGenerator.generateId()
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return imageView
    }

    override fun bind(viewState: FeedState.ItemViewState) {
        super.bind(viewState)
        imageView.render(viewState.content)
    }

    /**
     * Returns null until a bitmap drawable has been loaded into the image.
     */
    override fun createBitmap(): Bitmap? = imageView.bitmap
}
