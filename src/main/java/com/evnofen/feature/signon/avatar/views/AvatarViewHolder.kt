/*
 * Binds one avatar grid cell to its state. render loads the image with a placeholder drawable,
 * shows or hides the check mark, scales the whole cell, sets its elevation, and routes taps on the
 * image to the registered listener with the item's id. Taps made while no listener is set do
 * nothing.
 */
package com.evnofen.feature.signon.avatar.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.evnofen.common.views.views.image.AsyncImageView
import app.image.loadImage
import app.mvi.ViewStateRenderer
import resources.DrawableIds
import resources.LayoutIds
import resources.ViewIds
import app.viewstate.AvatarViewState

class AvatarViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(LayoutIds.avatarItem, viewGroup, false)
), ViewStateRenderer<AvatarViewState.AvatarItem> {

    private val image by lazy { itemView.findViewById<AsyncImageView>(ViewIds.avatarImage) }
    private val checkMark by lazy { itemView.findViewById<AppCompatImageView>(ViewIds.checkMark) }

    /**
     * Stays null until setListener is called; it can be cleared again by passing null.
     */
    private var listener: ItemListener? = null

    private fun onItemClicked(viewState: AvatarViewState.AvatarItem) {
        listener?.onItemSelected(viewState.id)
    }

    override fun render(viewState: AvatarViewState.AvatarItem) {
        image.loadImage(viewState.imageSrc, DrawableIds.avatarPlaceholder)
        // This is replaced on every render, so after the holder is recycled a tap reports the id
        // of the item bound last.
        image.setOnClickListener { onItemClicked(viewState) }
        checkMark.visibility = viewState.visibility
        itemView.scaleX = viewState.scale
        itemView.scaleY = viewState.scale
        // Scaled-up cells overlap their neighbours, so a highlighted cell is raised in drawing
        // order. Nothing lowers it again when the highlight goes away.
        if (viewState.isHighlighted) {
            itemView.bringToFront()
        }
        ViewCompat.setElevation(itemView, viewState.elevation)
    }

    fun setListener(listener: ItemListener?) {
        this.listener = listener
    }

    interface ItemListener {
        fun onItemSelected(id: String)
    }
}
