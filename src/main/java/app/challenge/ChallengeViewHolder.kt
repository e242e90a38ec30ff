/*
 * Shows one daily challenge card: an image framed in the state's colour, a text, and a button. The
 * image and the button report the same tap. The views are looked up on first use. bind captures
 * the state, while the listener is read only when a tap happens, so a listener set later takes
 * effect without binding again. The private helpers below work out the image URI, the id reported
 * for the community, and the tinted load.
 */
package app.challenge

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.viewstate.DailyChallengeViewState
import app.image.loadImage
import app.image.loadTintedImage
import app.alerts.model.FeedItem
import app.feed.model.ItemMediaSource

import app.resources.ChallengeLayouts
import app.resources.ChallengeViewIds

class ChallengeViewHolder
    (inflater: LayoutInflater, viewGroup: ViewGroup)
    : RecyclerView.ViewHolder(inflater.inflate(ChallengeLayouts.CHALLENGE_ITEM, viewGroup, false)) {

    private val challengeImageView by lazy { itemView.findViewById<ImageView>(ChallengeViewIds.IMAGE) }
    private val textView by lazy { itemView.findViewById<TextView>(ChallengeViewIds.TEXT) }
    private val button by lazy { itemView.findViewById<Button>(ChallengeViewIds.BUTTON) }

    private var listener: ChallengeAdapter.OnChallengeClickListener? = null

    fun bind(viewState: DailyChallengeViewState) {
        challengeImageView.loadImage(imageUri = viewState.uri,
            borderColor = viewState.color)
        textView.text = viewState.text

        // A tap does nothing when the state has no item or no listener is set.
        challengeImageView.setOnClickListener {
            viewState.item?.let {
                listener?.onChallengeClick(it.id, it.dailyChallengeId)
            }
        }
        button.setOnClickListener {
            viewState.item?.let {
                listener?.onChallengeClick(it.id, it.dailyChallengeId)
            }
        }
    }

    // The adapter calls this each time the holder is attached to the window.
    fun setListener(listener: ChallengeAdapter.OnChallengeClickListener?) {
        this.listener = listener
    }
}

// The challenge's picture, framed in the challenge colour, and the ids a tap reports.
private val DailyChallengeViewState.uri get() = with(ItemMediaSource.ItemMediaSourceDefaults) { resolveUri() }
/**
 * If communityId is null, the item's own id is used, so an item "a" with no community reports
 * ("a", "a").
 */
private val FeedItem.dailyChallengeId: String get() = communityId ?: id

/**
 * The named border colour is passed as the tint colour to loadTintedImage.
 */
private fun ImageView.loadImage(imageUri: android.net.Uri?, borderColor: Int) =
    loadTintedImage(imageUri, color = borderColor)
