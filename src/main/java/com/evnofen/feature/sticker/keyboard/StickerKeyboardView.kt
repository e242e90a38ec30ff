/*
 * Shows a sticker keyboard made of a pack list, a paged sticker area with tabs, and Giphy
 * controls. Callers push state through renderKeyboard and renderTabs, which forward to two private
 * renderers that rebuild adapters on each call. The binding is inflated lazily by
 * BindingInitializer the first time any of these touch it. Adapters receive the interactor value
 * current when they are built, so it should be set before rendering; the banner click reads it at
 * click time.
 */
package com.evnofen.feature.sticker.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import app.mvi.setShown
import app.stickers3.PlaceholderAdapter
import app.stickers3.StickerItemViewHolder
import stickers.StickerKeyboardLayout
import app.stickers3.StickerKeyboardPackAdapter
import app.stickers3.StickerKeyboardPackViewHolder
import app.stickers3.StickerPackListAdapter
import app.viewstate.StickerPacksViewState
import app.viewstate.StickersViewState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.StickerKeyboardBinding

class StickerKeyboardView(
  context: Context,
  attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

  /**
   * Inflation into this view happens on first access, such as the first render or setOnGiphyClick,
   * not during construction.
   */
  private val binding: StickerKeyboardBinding by lazy(BindingInitializer(context, this))

  var interactor: Interactor? = null

  private val stickerListObserver = object : ViewStateRenderer<StickerPacksViewState> {
    override fun render(viewState: StickerPacksViewState) {
      // The adapter is replaced on every render, so the scroll position is carried over by hand
      val layoutManager = binding.packsList.layoutManager as LinearLayoutManager
      // Saved before the adapter is swapped, since the saved position belongs to the old adapter's
      // layout.
      val state = layoutManager.onSaveInstanceState()

      if (viewState.isLoading) {
        binding.packsList.adapter = PlaceholderAdapter()
      } else {
        val packsAdapter = StickerKeyboardPackAdapter()
        packsAdapter.setListener(interactor)
        packsAdapter.render(viewState)
        binding.packsList.adapter = packsAdapter
      }

      if (!viewState.isLoading) {
        // While loading, the placeholder adapter is left at its own position; outside loading, the
        // old position is only restored when a pack is selected.
        if (viewState.selectedPack != null) {
          layoutManager.onRestoreInstanceState(state)
        }
      }

      binding.giphyBanner.visibility = viewState.giphyBannerVisibility

    }
  }

  private val tabsObserver = object : ViewStateRenderer<StickersViewState> {
    private var mediator: TabLayoutMediator? = null

    override fun render(viewState: StickersViewState) {
      // An empty page list leaves the previous adapter, mediator and tabs untouched.
      if (viewState.pages.isNotEmpty()) {
        mediator?.detach()
        binding.stickersPager.adapter = StickerPackListAdapter(viewState).also {
          it.setListener(interactor)
        }
        // The previous mediator is detached and a new one attached on every non-empty render. The
        // strategy leaves the tabs without text or icons.
        mediator = TabLayoutMediator(
          binding.tabs, binding.stickersPager, EmptyTabConfigurationStrategy()
        ).also { it.attach() }
      }
    }
  }

  init {
    // Only the layout preview inflates here; at runtime the lazy binding does it.
    if (isInEditMode) {
      this.inflateLayout(StickerKeyboardLayout.KEYBOARD)
    }
  }

  /**
   * Each call replaces the previous click listener, so only the latest callback runs.
   */
  fun setOnGiphyClick(onPressed: () -> Unit) {
    binding.giphyPick.setShown()
    binding.giphyPick
      .setOnClickListener {
        onPressed()
      }
  }

  fun isVisible(): Boolean {
    return visibility == VISIBLE
  }

  fun renderKeyboard(viewState: StickerPacksViewState) {
    stickerListObserver.render(viewState)
  }

  fun renderTabs(viewState: StickersViewState) {
    tabsObserver.render(viewState)
  }

  fun toggleVisibility() {
    // INVISIBLE also counts as not visible, so toggling from it yields VISIBLE.
    visibility = if (this.isVisible()) GONE else VISIBLE
  }

  private class EmptyTabConfigurationStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
  }

  private class BindingInitializer(
    private val context: Context,
    private val keyboard: StickerKeyboardView
  ) : () -> StickerKeyboardBinding {
    override fun invoke(): StickerKeyboardBinding = StickerKeyboardBinding
      .inflate(LayoutInflater.from(context), keyboard, true)
      .also { binding ->
        binding.giphyBanner.setOnClickListener {
          // A null interactor makes the click do nothing.
          keyboard.interactor?.onGiphyClicked()
        }
      }
  }

  companion object

  /**
   * A single object serves pack clicks, sticker clicks and the Giphy banner.
   */
  interface Interactor : StickerKeyboardPackViewHolder.OnPackClickListener, StickerItemViewHolder.OnStickerClickListener {
    fun onGiphyClicked()
  }


}
