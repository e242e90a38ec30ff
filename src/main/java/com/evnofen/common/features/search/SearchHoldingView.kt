/*
 * A container that inflates the search results layout into itself during construction and adds no
 * behaviour of its own.
 */
package com.evnofen.common.features.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import common.FriendsListStyles

class SearchHoldingView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    init {
        LayoutInflater.from(context).inflate(FriendsListStyles.search_results_layout, this, true)
    }
}
