package com.evnofen.common.features.gallery

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.alerts.model.Group
import app.alerts.model.User2
import app.binding.RichContentBinding
import app.binding.ShimmerPhotoBinding
import app.copy.withFollowToggled
import app.copy.withMember
import app.feed4.GridSection
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.mvi.setInvisible as setInvisibleIfOrGone

sealed class ListCarouselViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    class ListItemViewHolder(private val binding: RichContentBinding) :
        ListCarouselViewHolder(binding), ViewStateRenderer<GridSection.GridItem.GridCardItem> {

        private var listener: ListItemListener? = null

        /**
         * data is null-capable for clicks on the whole row but not for the accessory button.
         */
        interface ListItemListener {
            fun onItemClicked(data: Any?)
            fun onItemAccessoryClicked(data: Any, selected: Boolean)
        }

        fun setListener(listener: ListItemListener?) {
            this.listener = listener
        }

        fun setSelected(selected: Boolean) {
            binding.richButton.isSelected = selected
        }

        override fun render(viewState: GridSection.GridItem.GridCardItem) {
            with(binding) {
                with(itemView.context) {
                    // Height and width use the same dimension resource in rowCount, so the image
                    // is always square.
                    shapeImage.layoutParams.height =
                        resources.getDimensionPixelSize(viewState.rowCount)
                    shapeImage.layoutParams.width =
                        resources.getDimensionPixelSize(viewState.rowCount)
                    // padding is passed as the placeholder drawable resource.
                    shapeImage.loadImage(
                        viewState.icon,
                        placeholder = viewState.padding
                    )
                    richText.text = viewState.text
                    imageView.setInvisibleIfOrGone(viewState.isSelectable)

                    // A columnCount of 0 means no drawable resource, and the image view is left
                    // untouched.
                    if (viewState.columnCount != 0)
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@with,
                                viewState.columnCount
                            )
                        )

                    // An elevation of 0 skips all button styling. Otherwise it is the background
                    // resource, maxWidth and minWidth are the string resources for the normal and
                    // selected labels, and spanSize is the text color list.
                    if (viewState.elevation != 0) {
                        with(richButton) {
                            setPadding(0, 0, 0, 0)
                            normalText = getString(viewState.maxWidth)
                            selectedText = getString(viewState.minWidth)

                            setBackgroundResource(viewState.elevation)
                            setTextColor(
                                ContextCompat.getColorStateList(
                                    itemView.context,
                                    viewState.spanSize
                                )
                            )
                            // Matches the adapter's partial bind, which sets the same selection
                            // from isVisible.
                            isSelected = viewState.isVisible
                        }
                    }

                    // Group and User2 data pass through withMember and withFollowToggled with the
                    // button's current selection before being reported. Other data is reported
                    // unchanged.
                    root.setOnClickListener {
                        val data: Any?
                        when (viewState.data) {
                            is Group -> {
                                data = (viewState.data as Group).withMember(richButton.isSelected)
                            }

                            is User2 -> {
                                data = (viewState.data as User2).withFollowToggled(richButton.isSelected)
                            }

                            else -> {
                                data = viewState.data
                            }
                        }

                        listener?.onItemClicked(data)
                    }
                    richButton.setOnClickListener {
                        // Reports the raw data and the button's selection at click time.
                        listener?.onItemAccessoryClicked(viewState.data as Any, richButton.isSelected)
                    }
                }
            }

        }


    }

    class ListShimmerViewHolder(private val binding: ShimmerPhotoBinding) :
        ListCarouselViewHolder(binding), ViewStateRenderer<GridSection.GridItem.GridSpacerItem> {
        /**
         * The placeholder is square, sized from the dimension resource in span. image2 must sit in
         * a ConstraintLayout for these params.
         */
        override fun render(viewState: GridSection.GridItem.GridSpacerItem) {

            with(binding) {
                with(itemView.context) {

                    image2.layoutParams = ConstraintLayout.LayoutParams(
                        resources.getDimensionPixelSize(viewState.span),
                        resources.getDimensionPixelSize(viewState.span)
                    )

                }
            }


        }
    }
}
