/*
 * Avatar picker variant with an extra create-your-own button. Its interactor must be a
 * CreateOwnInteractor, which receives refresh, create-own and OK events. Each render resets the
 * refresh spinner and rebinds the buttons.
 */
package com.evnofen.feature.signon.avatar.views

import android.content.Context
import android.util.AttributeSet
import com.evnofen.common.views.views.buttons.IconButton
import resources.ViewIds
import app.viewstate.AvatarViewState

class UpdateAvatarView(
    ctx: Context,
    attrs: AttributeSet?
) : BaseAvatarView(ctx, attrs) {

    var interactor: Interactor.CreateOwnInteractor? = null

    private val createYourOwnButton by lazy { findViewById<IconButton>(ViewIds.createYourOwnButton) }

    override fun render(viewState: AvatarViewState) {
        super.render(viewState)
        swipeRefresh.setOnRefreshListener { onRefresh() }
        swipeRefresh.isRefreshing = false
        createYourOwnButton.setOnClickListener { onCreateYourOwnClicked() }
        // Rebinding on each render lets OK report the selected item of the newest state instead of
        // one captured earlier.
        okButton.setOnClickListener { onOkClicked(viewState) }
    }

    private fun onRefresh() {
        interactor?.onRefresh()
    }

    private fun onCreateYourOwnClicked() {
        interactor?.onCreateOwnClicked()
    }

    private fun onOkClicked(viewState: AvatarViewState) {
        interactor?.onAvatarSelected(viewState.selectedItem)
    }

    /**
     * The interactor is given to the adapter as its item listener, so it has to be set before
     * bind() is called.
     */
    override fun bindInteractor() {
        adapter.setListener(interactor)
    }
}
