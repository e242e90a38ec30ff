/*
 * Holds a search button and a shake button and forwards their taps to the Interactor set from
 * outside. Nothing is wired until bindClicks runs, and taps are dropped while interactor is null.
 */
package com.jalromex.popjam.ui.find_friends

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.jalromex.popjam.R
import com.evnofen.common.views.views.buttons.IconButton

class FindFriendsView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(ctx, attrs) {

    interface Interactor {
        fun onSearchClicked()
        fun onShakeClicked()
    }

    var interactor: Interactor? = null

    /**
     * Resolved on first use, so bindClicks must run after the layout with these ids is inflated
     * into this view.
     */
    private val searchButton by lazy { findViewById<IconButton>(R.id.search_button) }
    private val shakeButton by lazy { findViewById<IconButton>(R.id.shake_button) }

    fun bindClicks() {
        searchButton.setOnClickListener { interactor?.onSearchClicked() }
        shakeButton.setOnClickListener { interactor?.onShakeClicked() }
    }
}
