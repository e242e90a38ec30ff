/*
 * Launches SearchFriendsActivity with the request's invite flag, then turns its result back into
 * the selected user, or null.
 */
package com.evnofen.feature.profile.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.evnofen.common.views.navigation.transfer.UserParcelable
import app.alerts.model.User2
import app.contracts.SearchFriendsRequest

class SearchFriendsContract : ActivityResultContract<SearchFriendsRequest, User2?>() {

    override fun createIntent(context: Context, input: SearchFriendsRequest): Intent {
        return Intent(context, SearchFriendsActivity::class.java).apply {
            putExtra("Is_Invite_Button_Hidden", input.isInviteButtonHidden)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): User2? {
        val user = intent?.getParcelableExtra<UserParcelable>("User")
        // Returns a user only with RESULT_OK. Back, cancel, or a hidden-invite search, which never
        // sets a result, all give null even if an extra is present.
        return if (resultCode == Activity.RESULT_OK) user else null
    }
}
