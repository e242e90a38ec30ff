/*
 * Avatar picker variant that passes pull-to-refresh and OK taps to an optional interactor. Every
 * render stops the refresh spinner and rebinds OK, so OK sends the selected item of the most
 * recent state.
 */
package com.evnofen.feature.signon.avatar.views

import android.content.Context
import android.util.AttributeSet
import app.viewstate.AvatarViewState

class ChooseAvatarView(
    ctx: Context,
    attrs: AttributeSet?
) : BaseAvatarView(ctx, attrs) {

    var interactor: Interactor? = null

    override fun render(viewState: AvatarViewState) {
        super.render(viewState)
        swipeRefresh.setOnRefreshListener { onRefresh() }
        swipeRefresh.isRefreshing = false
        okButton.setOnClickListener { onOkClicked(viewState) }
    }

    private fun onRefresh() {
        interactor?.onRefresh()
    }

    private fun onOkClicked(viewState: AvatarViewState) {
        interactor?.onAvatarSelected(viewState.selectedItem)
    }

    /**
     * Only the interactor set before bind() reaches the adapter; assigning one later does not
     * update it.
     */
    override fun bindInteractor() {
        adapter.setListener(interactor)
    }
}
