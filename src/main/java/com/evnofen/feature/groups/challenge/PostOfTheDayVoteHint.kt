/*
 * Container view that inflates the vote hint layout into itself on construction, including in the
 * layout editor.
 */
package com.evnofen.feature.groups.challenge

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.feature.groups.R
import app.mvi.inflateLayout

class PostOfTheDayVoteHint(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {

    init {
        inflateLayout(R.layout.view_vote_hint)
    }
}
