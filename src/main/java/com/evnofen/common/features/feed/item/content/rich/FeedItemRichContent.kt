/*
 * Extends the image content view so that tapping the post image asks an externally supplied
 * interactor to open the item's external content together with its link preview, and it drives a
 * rich media button from the view state's media renderer. The interactor arrives through the
 * holder's receiver interface and is read only when a tap happens, so one set after render still
 * applies, and a null interactor makes taps do nothing.
 */
package com.evnofen.common.features.feed.item.content.rich

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.feed.item.content.image.FeedItemContentImage
import com.evnofen.common.features.rich.RichMediaButton
import app.feed.ContentType2 as ContentType
import app.mvi.setVisible
import community.feed.FeedState.ItemViewState.ContentViewState
import resources.ResourceIds
import app.feed3.FeedItemViewHolder

class FeedItemRichContent @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null
) : FeedItemContentImage(context, attributeSet), FeedItemViewHolder.ExternalContentInteractorReceiver {

  private val layout by lazy { findViewById<ConstraintLayout>(ResourceIds.layout) }
  private val richMediaButton by lazy { findViewById<RichMediaButton>(ResourceIds.richMediaButton) }
  private var externalContentInteractor: FeedView.ExternalContentInteractor? = null

  override fun render(viewState: ContentViewState) {
    super.render(viewState)
    // The listener is replaced on every render and captures that render's view state, so a tap
    // always opens the item shown most recently.
    feedItemPostImage.setOnClickListener {
      externalContentInteractor?.openExternalContent(
        item = viewState.itemViewState.item, preview = viewState.itemViewState.linkPreview
      )
    }
    richMediaButton.render(viewState.mediaRenderer)
    // The button is rendered first and then shown or hidden: any media type other than NONE makes
    // it visible.
    richMediaButton.setVisible(viewState.mediaRenderer.type != ContentType.NONE)
  }

  fun getExternalContentInteractor(): FeedView.ExternalContentInteractor? = externalContentInteractor

  /**
   * Receiver hook used to hand this view its interactor; passing null turns later taps into
   * no-ops.
   */
  override fun setExternalContentInteractor(value: FeedView.ExternalContentInteractor?) {
    externalContentInteractor = value
  }

}
