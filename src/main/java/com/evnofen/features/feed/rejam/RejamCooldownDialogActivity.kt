/*
 * Shows the rejam cooldown dialog as this activity's whole content and renders it with the
 * timestamp from the injected feed actions. The activity finishes itself when the dialog reports
 * onClose, because it set itself as the dialog's listener when the lazy dialog was built.
 */
package com.evnofen.features.feed.rejam

import android.os.Bundle
import app.feed.item.FeedItemActions
import app.mvi.inflateLayout
import dagger.hilt.android.AndroidEntryPoint
import res.FriendsListStyles
import javax.inject.Inject

@AndroidEntryPoint
class RejamCooldownDialogActivity : Hilt_RejamCooldownDialogActivity(),
    RejamCooldownDialogView.CooldownDialogListener {

    @Inject
    lateinit var feedItemActionsViewModel: FeedItemActions

    private val cooldownDialog: RejamCooldownDialogView by lazy {
        RejamCooldownDialogView(this).also {
            it.inflateLayout(FriendsListStyles.rejamCooldownDialog)
            it.interactor = this
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(cooldownDialog)
        // Hilt injects during super.onCreate, so feedItemActionsViewModel is ready here.
        cooldownDialog.render(feedItemActionsViewModel.timestamp)
    }

    override fun onClose() {
        finish()
    }
}
