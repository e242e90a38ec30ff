/*
 * Holds the views of the video detail content layout, found once by id so that callers reach them
 * as fields. inflate always inflates without attaching, then adds the root to the parent itself
 * when asked to; bind casts the root to ConstraintLayout and looks up five children.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.evnofen.common.views.views.text.view.HighlightableTextView
import com.jalromex.popjam.R

/**
 * Binding of feed_item_video_detail_content (FeedItemVideoDetailContent): the thumbnail, its
 * gradient and video length, the detail label and the highlightable text.
 */
class FeedItemVideoDetailContentBinding private constructor(
    private val rootView: ConstraintLayout,
    val feedItemPost: ImageView,
    val feedItemGradient: View,
    val feedItemVideoLength: TextView,
    val detailLabel: TextView,
    val text: HighlightableTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedItemVideoDetailContentBinding {
            // Inflating with attachToParent false makes the call return the layout's own root,
            // which bind needs. When the parent is null, attaching is skipped.
            val root = inflater.inflate(R.layout.feed_item_video_detail_content, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FeedItemVideoDetailContentBinding = FeedItemVideoDetailContentBinding(
            root as ConstraintLayout,
            root.findViewById(R.id.feedItemPost),
            root.findViewById(R.id.feedItemGradient),
            root.findViewById(R.id.feedItemVideoLength),
            root.findViewById(R.id.detailLabel),
            root.findViewById(R.id.text),
        )
    }
}
