/*
 * Shared avatar picker screen that renders an AvatarViewState into a four-column grid, a shadow,
 * an OK button and an error banner. While the state is empty, the grid shows a placeholder adapter
 * fed with item indices and blocks all touches. Otherwise it uses the real adapter and passes it
 * the items. Subclasses wire their own buttons and implement bindInteractor, which bind() calls,
 * so their interactor must be set before bind(). Child views are looked up lazily on first use, so
 * render needs the layout to be present already.
 */
package com.evnofen.feature.signon.avatar.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.avatar.list.AvatarListAdapter
import app.avatar.list.IntListAdapter
import com.evnofen.common.views.views.buttons.IconButton
import app.alerts.model.Link
import app.mvi.ViewStateRenderer
import resources.LayoutIds
import resources.ViewIds
import app.viewstate.AvatarViewState

abstract class BaseAvatarView(
    ctx: Context,
    attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<AvatarViewState> {

    private val shadow by lazy { findViewById<ImageView>(ViewIds.shadow) }
    private val okButtonContainer by lazy { findViewById<ViewGroup>(ViewIds.okButtonContainer) }
    protected val okButton by lazy { findViewById<AppCompatButton>(ViewIds.okButton) }
    /**
     * The banner hides itself on click. The listener is attached when the banner is first
     * accessed, which is the first render.
     */
    private val errorBanner by lazy { findViewById<IconButton>(ViewIds.errorBanner).apply { this.setOnClickListener { hideErrorBanner(it) } } }
    protected val swipeRefresh by lazy { findViewById<SwipeRefreshLayout>(ViewIds.swipeRefresh) }
    private val recyclerViewOnItemTouchListener by lazy { ItemTouchListener() }
    protected val adapter by lazy { AvatarListAdapter() }
    private val shimmerAdapter by lazy { IntListAdapter() }
    private val recyclerView: RecyclerView by lazy {
        // The recycler view is nested inside the avatarList view rather than being a direct child.
        findViewById<View>(ViewIds.avatarList).findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            itemAnimator = DefaultItemAnimator()
            layoutManager = GridLayoutManager(context, 4)
            // Clipping is turned off so that scaled-up cells can draw past their grid cell and the
            // list padding.
            clipChildren = false
            clipToPadding = false
        }
    }

    init {
        // The layout is inflated here only for the editor preview; at runtime this view does not
        // inflate it.
        if (isInEditMode)
            LayoutInflater.from(context).inflate(LayoutIds.avatarView, this, true)
    }

    override fun render(viewState: AvatarViewState) {
        shadow.visibility = viewState.avatarVisibility
        okButtonContainer.visibility = viewState.visibility
        okButton.visibility = viewState.avatarVisibility
        errorBanner.visibility = viewState.labelVisibility
        if (viewState.isEmpty) {
            // Removing before adding keeps the blocking listener from being registered twice
            // across repeated empty renders.
            recyclerView.removeOnItemTouchListener(recyclerViewOnItemTouchListener)
            recyclerView.addOnItemTouchListener(recyclerViewOnItemTouchListener)
            recyclerView.adapter = shimmerAdapter
            shimmerAdapter.render(viewState.itemIndices)
        } else {
            // Setting an adapter discards the views already shown, so it is reassigned only when
            // switching away from the placeholders.
            if (recyclerView.adapter != adapter) recyclerView.adapter = adapter
            // Touches work again once real items are shown. Removing a listener that was never
            // added has no effect.
            recyclerView.removeOnItemTouchListener(recyclerViewOnItemTouchListener)
            adapter.render(viewState.items)
        }
    }

    private fun hideErrorBanner(view: View) {
        errorBanner.visibility = View.GONE
    }

    abstract fun bindInteractor()

    fun bind() {
        bindInteractor()
    }

    /**
     * Combines item taps, inherited from ItemListener, with pull-to-refresh and the OK choice. A
     * null link means no avatar is selected.
     */
    interface Interactor : AvatarViewHolder.ItemListener {

        fun onRefresh()

        fun onAvatarSelected(link: Link?)

        interface CreateOwnInteractor : Interactor {
            fun onCreateOwnClicked()
        }
    }

    // Swallows all touches on the list while the placeholder items are shown.
    private class ItemTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            return true
        }
    }

    companion object
}
