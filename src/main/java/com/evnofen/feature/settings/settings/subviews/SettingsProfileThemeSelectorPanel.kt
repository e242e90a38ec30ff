/*
 * Renders a title and a horizontally scrolling list of theme items from a SectionItem. The
 * RecyclerView is wired to a single ThemeAdapter on the first render, and each later render only
 * hands new items to that adapter. The interactor setter forwards to the same adapter, so list
 * events reach it no matter when it is assigned.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ThemeAdapter
import com.evnofen.common.views.views.text.view.RichTextView
import contracts.ThemeContract
import app.settings.ui.RichRecyclerBinding
import app.mvi.ViewStateRenderer
import res.LayoutIds
import app.viewstate.SectionItem

class SettingsProfileThemeSelectorPanel(
  ctx: Context,
  attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<SectionItem> {

  private val binding by lazy {
    RichRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private val titleView: RichTextView by lazy { binding.richText }

  private val adapter = ThemeAdapter()

  private val recyclerView by lazy { binding.recyclerView }

  private val layoutManager = LinearLayoutManager(ctx).apply {
    this.orientation = RecyclerView.HORIZONTAL
  }

  override fun render(viewState: SectionItem) = with(viewState) {
    titleView.setText(context.getString(this.titleRes))

    // The adapter and layout manager are attached only once, because later renders find a non-null
    // adapter and skip this block.
    if (recyclerView.adapter == null) {
      recyclerView.adapter = adapter
      recyclerView.layoutManager = layoutManager
    }

    // This is qualified so it names the panel's ThemeAdapter and not a member of the with
    // receiver.
    this@SettingsProfileThemeSelectorPanel.adapter.render(items)
  }

  init {
    if (isInEditMode) {
      LayoutInflater.from(ctx).inflate(LayoutIds.SETTINGS_PROFILE_THEME_SELECTOR, this, true)
    }
  }

  var interactor: ThemeContract.ThemeInteractor? = null
    set(value) {
      field = value
      adapter.interactor = value
    }
}
