/*
 * Header row for a feed showing a title line and a description view. The layout is inflated in
 * init, and both text views are found lazily on first use. The first use of the description view
 * also registers three actions on it, each with its own font and color and each forwarding its
 * String argument to one of the optional callbacks.
 */
package com.evnofen.common.features.feed

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.model.Fonts
import mvi.inflateLayout
import com.evnofen.common.views.views.text.view.HighlightableTextView
import community.feed.FeedState
import resources.Colors
import res.FriendsListStyles
import res.ResourceIds

class RejamHeader @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet?
): ConstraintLayout(ctx, attrs) {

    private val userTextViewLazy = lazy {
        findViewById<TextView>(ResourceIds.userTextView)
    }
    private val descriptionTextViewLazy = lazy {
        findViewById<HighlightableTextView>(ResourceIds.descriptionTextView).apply {
            // The callbacks are read when an action fires, not when it is registered, so
            // setOnUserClick and the other setters can be called before or after bind; a null
            // callback ignores the action.
            addActionForRegex(Fonts.regularFont, Colors.userColor) {
                userClickCallback?.invoke(it)
            }
            addActionForRegex(Fonts.mediumFont, Colors.tagColor) {
                tagClickCallback?.invoke(it)
            }
            addActionForRegex(Fonts.boldFont, Colors.groupColor) {
                groupClickCallback?.invoke(it)
            }
        }
    }

    private var userClickCallback: ((String) -> Unit)? = null
    private var tagClickCallback: ((String) -> Unit)? = null
    private var groupClickCallback: ((String) -> Unit)? = null

    private val userTextView by userTextViewLazy
    private val descriptionTextView by descriptionTextViewLazy

    init {
        inflateLayout(this, FriendsListStyles.rejamHeaderLayout)
    }

    /**
     * The first call triggers the lazy lookups and the action registration, so it must come after
     * init has inflated the layout.
     */
    fun bind(viewState: FeedState.FeedHeaderTitle) {
        userTextView.text = viewState.getTitle(context)
        descriptionTextView.text = viewState.subtitle
        descriptionTextView.visibility = viewState.avatarUrl
    }

    fun setOnUserClick(callback: (String) -> Unit) {
        userClickCallback = callback
    }

    fun setOnTagClick(callback: (String) -> Unit) {
        tagClickCallback = callback
    }

    fun setOnGroupClick(callback: (String) -> Unit) {
        groupClickCallback = callback
    }
}
