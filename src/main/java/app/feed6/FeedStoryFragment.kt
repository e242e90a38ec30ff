/*
 * Shows one story image page and forwards taps to a detail interactor. newInstance packs the image
 * URI and post identifiers into the arguments, and sets the interactor and ad directly on the
 * instance. onCreateView inflates the layout and, when context and arguments are present,
 * bindStoryImage loads the image and wires the click. A tap reads the current bitmap from the
 * image view and passes it to showDetailWithImage along with the ids, username and ad.
 */
package app.feed6

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alerts.model.FeedItemBase
import app.features.IxdaVel as ImageViewLoader
import app.navigation3.AppNavigator as CommonFeedViewModel
import com.jalromex.popjam.R
import app.image.extensions.loadImage
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.views.views.image.AsyncImageView
import javax.inject.Inject

class FeedStoryFragment : HiltFragment() {

    @Inject lateinit var imageLoader: ImageViewLoader
    @Inject lateinit var viewModel: CommonFeedViewModel

    private lateinit var storyImage: AsyncImageView

    /**
     * Set on the instance rather than through arguments, so a fragment recreated by the system has
     * it null, and the safe call makes a tap do nothing.
     */
    private var interactor: FeedView.DetailInteractor? = null
    private var feedItemAd: FeedItemBase? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.feed_item_story, container, false)
        rootView?.let { root ->
            context?.let { context ->
                arguments?.let {
                    bindStoryImage(it, root, context)
                }
            }
        }
        return rootView
    }

    private fun bindStoryImage(bundle: Bundle, root: View, context: Context) {
        // A missing id or username falls back to an empty string; the rejam id stays nullable.
        val feedItemId: String = bundle.getString(ARG_FEED_ITEM_ID, "")
        val rejamPostId: String? = bundle.getString(ARG_REJAM_POST_ID)
        val feedItemPostUsername: String = bundle.getString(ARG_FEED_ITEM_POST_USERNAME, "")
        // Without an image argument, the view is not looked up, no image is loaded and no click
        // listener is set.
        bundle.getString(ARG_IMAGE)?.let { image ->
            storyImage = root.findViewById(R.id.feed_item_story_post)
            storyImage.loadImage(Uri.parse(image), animate = false)
            storyImage.setOnClickListener { onStoryClicked(feedItemId, rejamPostId, feedItemPostUsername, it) }
        }
    }

    fun getStoryBitmap(): Bitmap? {
        // Only a BitmapDrawable yields a bitmap; any other drawable, or none loaded yet, gives
        // null.
        return if (storyImage.drawable is BitmapDrawable) (storyImage.drawable as BitmapDrawable).bitmap else null
    }

    fun setInteractor(interactor: FeedView.DetailInteractor?) {
        this.interactor = interactor
    }

    fun setFeedItemAd(feedItemAd: FeedItemBase?) {
        this.feedItemAd = feedItemAd
    }

    private fun onStoryClicked(feedItemId: String, rejamPostId: String?, feedItemPostUsername: String, view: View) {
        // The third argument is always null and the last is always false here.
        interactor?.showDetailWithImage(feedItemId, rejamPostId, null, feedItemPostUsername, feedItemAd, getStoryBitmap(), false)
    }

    companion object {

        private const val ARG_IMAGE = "image"

        private const val ARG_FEED_ITEM_ID = "feed_item_id"

        private const val ARG_REJAM_POST_ID = "rejam_post_id"

        private const val ARG_FEED_ITEM_POST_USERNAME = "feed_item_post_username"

        fun newInstance(storyItemResource: String?, feedItemId: String, rejamPostId: String?, feedItemPostUsername: String, feedItemAd: FeedItemBase?, interactor: FeedView.DetailInteractor?): FeedStoryFragment {
            val bundle = Bundle(1)
            bundle.putString(ARG_IMAGE, storyItemResource)
            bundle.putString(ARG_FEED_ITEM_ID, feedItemId)
            bundle.putString(ARG_REJAM_POST_ID, rejamPostId)
            bundle.putString(ARG_FEED_ITEM_POST_USERNAME, feedItemPostUsername)
            val fragment = FeedStoryFragment()
            fragment.arguments = bundle
            fragment.setInteractor(interactor)
            fragment.setFeedItemAd(feedItemAd)
            return fragment
        }

    }

}
