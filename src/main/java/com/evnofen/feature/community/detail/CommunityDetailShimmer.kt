/*
 * Placeholder for the community detail screen whose visibility follows the state's
 * placeholderVisibility; its layout is inflated here only for the editor preview.
 */
package com.evnofen.feature.community.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewstate.CommunityDetailViewState
import com.evnofen.feature.community.CommunityLayouts

class CommunityDetailShimmer @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs) {

  init {
    // At runtime nothing is inflated here.
    if (isInEditMode) {
      LayoutInflater.from(context).inflate(CommunityLayouts.communityDetailShimmer, this, true)
    }
  }

  fun applyViewState(viewState: CommunityDetailViewState) {
    visibility = viewState.placeholderVisibility
  }
}
