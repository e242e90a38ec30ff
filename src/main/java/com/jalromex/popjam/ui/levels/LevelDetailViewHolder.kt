/*
 * Shows one row of the level details list from a pair of a user and one level's progress. bindItem
 * picks one of two layouts for the row by comparing the user's level with the row's level index. A
 * reached level shows a tick. A later level shows its follower threshold and the short name and
 * icon of its first feature. The level directly after the user's current one also gets a canvas
 * background, a progress bar and a followers-to-go line. hideOptionalViews puts every optional
 * view back into its hidden state, and tapping a row records an event and opens that level.
 */
package com.jalromex.popjam.ui.levels

import adapters.ItemHolder
import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.custom_views.JCTextView
import app.core.LevelProgress
import app.alerts.model.User2
import navigation.LevelNavigation
import java.util.Locale

class LevelDetailViewHolder(pContext: Context, pParent: ViewGroup) :
    ItemHolder<Pair<User2, LevelProgress>>(pContext, R.layout.list_level_detail, pParent) {

    /**
     * Each view is looked up once, when the holder is created, and cast to its type; a view with a
     * different type under that id throws ClassCastException here.
     */
    private val levelNumberView: JCTextView = findView(R.id.mLevelNumber) as JCTextView
    private val tickView: ImageView = findView(R.id.mLevelDetailsTick) as ImageView
    private val levelImageView: ImageView = findView(R.id.mLevelImage) as ImageView
    private val followerCountView: JCTextView = findView(R.id.mLevelDetailsFollowerCount) as JCTextView
    private val followerTextView: JCTextView =
        findView(R.id.mLevelDetailsFollowerText) as JCTextView
    private val thresholdView: JCTextView = findView(R.id.mLevelDetailsThreshold) as JCTextView
    private val progressBar: ProgressBar = findView(R.id.mLevelDetailsProgressBar) as ProgressBar
    private val rewardLayout: LinearLayout = findView(R.id.level_details_reward_layout) as LinearLayout
    private val rewardEmojiView: ImageView = findView(R.id.level_details_reward_emoji) as ImageView
    private val rewardTextView: TextView = findView(R.id.level_details_reward_text) as TextView

    /**
     * Records the click with the level index before navigating, using the holder's context to open
     * the level.
     */
    private fun onLevelClicked(
        levelViewState: LevelProgress,
        holder: LevelDetailViewHolder,
        view: View
    ) {
        Eventing.levelDetailClicked(levelViewState.levelIndex)
        LevelNavigation.openLevel(holder.context, levelViewState)
    }

    /**
     * The tick is made INVISIBLE so the row keeps its space, while the other views are made GONE
     * and collapse out of the layout.
     */
    override fun hideOptionalViews() {
        tickView.visibility = View.INVISIBLE
        followerCountView.visibility = View.GONE
        followerTextView.visibility = View.GONE
        progressBar.visibility = View.GONE
        thresholdView.visibility = View.GONE
        rewardLayout.visibility = View.GONE
    }

    override fun bindItem(pPosition: Int, pItem: Pair<User2, LevelProgress>) {
        val levelViewState = pItem.second
        val user = pItem.first
        // The icon is decoded into a new bitmap on every bind, not cached.
        val currentLevelImage = BitmapFactory.decodeResource(
                context.resources,
                levelViewState.levelIconRes
        )
        levelImageView.setImageBitmap(currentLevelImage)
        // Levels at or below the user's level count as reached: with userLevel 3, index 3 and
        // below get the tick, and index 4 and above get the follower texts.
        if (user.userLevel >= levelViewState.levelIndex) {
            tickView.visibility = View.VISIBLE
        } else {
            followerCountView.visibility = View.VISIBLE
            followerCountView.text = levelViewState.getFormattedLowerBound(context)
            followerTextView.visibility = View.VISIBLE
            followerCountView.setTextColor(
                    context.resources.getColor(R.color.standard_text_light_grey)
            )
            followerTextView.setTextColor(
                    context.resources.getColor(R.color.standard_text_light_grey)
            )
            // Only the first feature is shown as the row's reward; a level with no features leaves
            // rewardLayout as it was.
            val rewardsList = levelViewState.level.features
            if (rewardsList.isNotEmpty()) {
                rewardLayout.visibility = View.VISIBLE
                rewardTextView.text = levelViewState.getFeatureShortName(rewardsList[0])
                // With no icon for the feature, the emoji view is cleared.
                val featureIcon = levelViewState.getFeatureIcon(rewardsList[0])
                if (featureIcon != null) rewardEmojiView.setImageResource(featureIcon) else rewardEmojiView.setImageDrawable(null)
            }
        }

        // The level right after the user's current one shows the progress towards it
        if (user.userLevel + 1 == levelViewState.levelIndex) {
            // The level at userLevel + 1 always went through the else branch above, so the
            // mid-grey set here overrides the light grey, and the reward shown there is hidden
            // again.
            setItemBackgroundColor(context.resources.getColor(R.color.canvas))
            progressBar.visibility = View.VISIBLE
            // The percentage comes from LevelProgress, based on the user's follower count.
            progressBar.progress = levelViewState.getProgressPercent(user.followersCount)
            followerCountView.setTextColor(
                    context.resources.getColor(R.color.standard_text_mid_grey)
            )
            followerTextView.setTextColor(
                    context.resources.getColor(R.color.standard_text_mid_grey)
            )
            thresholdView.visibility = View.VISIBLE
            // With lowerBound 500 and 480 followers, pointsToGo is 20 and the suffix is "S". At
            // exactly 1, or at 0 or below, no suffix is added.
            val pointsToGo = levelViewState.lowerBound - user.followersCount
            val str = context.resources.getString(R.string.level_details_followers_to_go)
            val result = String.format(str, pointsToGo.toString(), if (pointsToGo > 1) "S" else "")
            thresholdView.text = result
            rewardLayout.visibility = View.GONE
        }

        // The listener is set again on every bind, so it always opens the level currently shown in
        // this row.
        setOnClickListener { view ->
            onLevelClicked(levelViewState, this, view)
        }
        // The index is filled into the level_display string and then upper-cased with the device's
        // default locale.
        val result = String.format(context.getString(R.string.level_display), levelViewState.levelIndex.toString())
        levelNumberView.text = result.uppercase(Locale.getDefault())
    }
}
