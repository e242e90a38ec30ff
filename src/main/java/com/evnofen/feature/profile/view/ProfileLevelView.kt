/*
 * Renders a user's level as a number, a badge icon and a progress bar the user cannot move. bind
 * takes one UserHeaderState and uses its level to format the label. The same level also selects
 * the badge drawable and its tint color from the LevelSource tables. Clicking the badge passes the
 * state's user to the optional LevelInteractor, which is read at click time.
 */
package com.evnofen.feature.profile.view

import android.content.Context
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.alerts.model.User2 as User
import app.feed.model.LevelSource
import app.mvi.inflateLayout
import com.evnofen.common.views.views.seekbar.RichSeekBar
import com.evnofen.feature.profile.ProfileThemeIds
import com.evnofen.feature.profile.R
import feed.ui.UserHeaderState

class ProfileLevelView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(ctx, attrs) {
    private val levelIcon: AppCompatImageView by lazy { findViewById(R.id.y) }
    private val levelNumber: AppCompatTextView by lazy { findViewById(R.id.z) }
    private val levelSeekBar: RichSeekBar by lazy {
        findViewById<RichSeekBar>(R.id.A).apply {
            // Returning true consumes every touch, so the bar cannot be dragged; its progress
            // changes only through bind.
            setOnTouchListener { _, _ -> true }
        }
    }

    var interactor: LevelInteractor? = null

    init {
        if (isInEditMode) {
            this.inflateLayout(R.layout.l)
        }
    }

    fun bind(viewState: UserHeaderState) {
        levelNumber.text = context.resources.getString(
            ProfileThemeIds.profileThemeId,
            viewState.level
        )
        levelSeekBar.progress = viewState.progress

        levelIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                context.resources,
                LevelSource.tables.getBadgeIds()[viewState.level],
                null
            )
        )

        // A new listener is set on each bind so the click uses the user from the latest state; if
        // that state has no user, the click is a no-op.
        levelIcon.setOnClickListener { view ->
            handleLevelIconClick(this, viewState, view)
        }

        // Apply color
        val colorId = LevelSource.tables.getStageIds()[viewState.level]
        val color = ResourcesCompat.getColor(context.resources, colorId, null)
        // LightingColorFilter multiplies each RGB channel by the color's channel and adds nothing.
        // A white pixel takes the stage color exactly. A mid-grey 0x808080 under color 0xFF4000
        // becomes about 0x802000, and black stays black.
        levelIcon.colorFilter =
            LightingColorFilter(color, Color.TRANSPARENT)
    }

    companion object {
        private fun handleLevelIconClick(
            levelView: ProfileLevelView,
            viewState: UserHeaderState,
            clickedView: View
        ) {
            val user = viewState.user ?: return

            levelView.interactor?.onUserClicked(user)
        }
    }

    interface LevelInteractor {
        fun onUserClicked(user: User)
    }
}
