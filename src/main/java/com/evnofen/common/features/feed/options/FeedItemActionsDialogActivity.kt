/*
 * An activity that shows the action menu for one feed item as a dialog. It reads the item id,
 * download URLs, pin flags, group owner and feed state from intent extras, and a pending post id
 * handed over through a static field. onCreate takes the post id, sets the view, binds the
 * injected callbacks and renders one view state. Each choice in the view calls back into an
 * Interactor method, which either shows a confirmation dialog or acts and finishes. onDestroy
 * clears the static post id and releases the three injected objects.
 */
package com.evnofen.common.features.feed.options

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import launcher.DialogLauncher
import app.dialog2.DialogViews
import app.dialog2.showCancelPrimaryDialog
import app.dialog2.showOkCancelAltDialog
import app.dialog2.showOkCancelPrimaryDialog
import app.dialog2.showOkCancelSecondaryDialog
import app.dialog2.showOkCloseDialog
import app.feed.item.FeedItemActions
import app.features.IxdaVel
import mvi.inflateLayout
import app.style.FriendsListStyles
import app.style.ResourceIds2
import app.user.Player
import com.evnofen.common.dependencies.utils.startDownload
import com.evnofen.common.views.navigation.transfer.FeedsStateIdParcelable
import community.feed.FeedItemActionsViewState
import dagger.hilt.android.AndroidEntryPoint
import groups.GroupsScreen
import javax.inject.Inject

@AndroidEntryPoint
class FeedItemActionsDialogActivity : Hilt_FeedItemActionsDialogActivity(), FeedItemActionsDialogView.Interactor {

    /**
     * Lazy delays reading the extras until first use, once the launching intent is attached; a
     * plain initializer would run in the constructor, before that.
     */
    private val groupOwnerUserId by lazy { intent.getStringExtra("Group_Owner_User_Id") }
    private val isPinnedPost by lazy { intent.getBooleanExtra("Is_Pinned_Post", false) }
    private val groupContainsPinnedPost by lazy { intent.getBooleanExtra("Group_Contains_Pinned_Post", false) }
    /**
     * The id extra is required: if it is missing, the first access throws.
     */
    private val feedItemId by lazy { intent.getStringExtra("Feed_Item_ID")!! }
    private val feedItemUrls by lazy { intent.getStringArrayExtra("Feed_Item_URL") }
    /**
     * Null if the extra is missing or is not a FeedsStateIdParcelable.
     */
    private val feedStateId by lazy {
        (intent.getParcelableExtra<Parcelable>(
            "Feed_State_ID",
        ) as? FeedsStateIdParcelable)?.feedsStateId
    }
    /**
     * Built on first access in onCreate, with this activity set as the interactor that receives
     * the view's choices.
     */
    private val dialogView by lazy {
        FeedItemActionsDialogView(this).apply {
            inflateLayout(this, FriendsListStyles.feedItemActionsLayout)
            interactor = this@FeedItemActionsDialogActivity
        }
    }

    @Inject
    lateinit var feedItemActionsViewModel: FeedItemActions

    @Inject
    lateinit var userViewModel: Player

    @Inject
    lateinit var updateGroupViewModel: GroupsScreen

    @Inject
    lateinit var ixdaVel: IxdaVel

    private var postId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the saved value is used, because onDestroy has already cleared the
        // static field; a fresh launch takes the static value.
        postId = if (savedInstanceState != null) savedInstanceState.getString("Pending_Post_Id") else pendingPostId

        setContentView(dialogView)

        // The callbacks are bound before rendering, so results that arrive early still reach the
        // screen.
        bindViewModelCallbacks()
        renderDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("Pending_Post_Id", postId)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared so that a later launch without storePendingPostId does not reuse this id.
        pendingPostId = null

        feedItemActionsViewModel.dispose()
        userViewModel.stop()
        updateGroupViewModel.stop()
    }

    private fun bindViewModelCallbacks() {
        userViewModel.setOnError(::showErrorFromCallback)
        userViewModel.setOnFailure(::showErrorFromCallback)

        // On success, shows a dialog whose OK button finishes; on failure, finishes at once.
        feedItemActionsViewModel.observeFeedItem { result ->
            if (result.isSuccess) {
                DialogLauncher.show(
                    showOkCloseDialog(DialogViews, this@FeedItemActionsDialogActivity) { finish() },
                )
            } else {
                finish()
            }
        }
        feedItemActionsViewModel.fetchFeedItemState { finish() }
    }

    private fun renderDialog() {
        // A missing posting user becomes an empty string.
        val feedItemUserId = feedItemActionsViewModel.getPostingUserId(feedItemId).orEmpty()
        val userId = feedItemActionsViewModel.currentUserId
        dialogView.render(
            FeedItemActionsViewState(
                feedItemUserId,
                userId,
                postId?.takeIf(String::isNotEmpty),
                groupOwnerUserId,
                isPinnedPost,
                groupContainsPinnedPost,
                ixdaVel.isGroupOwnerPinUnpinPostsEnabled,
                feedItemUrls,
            ),
        )
    }

    private fun showErrorFromCallback(error: Throwable?) {
        // Any non-null error shows the error message; null shows the default one.
        val messageRes = if (error != null) ResourceIds2.errorMessage else ResourceIds2.defaultMessage
        Toast.makeText(this, getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    // Handle delete option
    override fun onDeleteRequested() {
        // The confirm button deletes; the activity stays open after either button.
        DialogLauncher.show(
            showOkCancelAltDialog(
                DialogViews,
                this,
                primaryClickAction = { feedItemActionsViewModel.deleteComment(feedItemId) },
                secondaryClickAction = {
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                    }
                },
            ),
        )
    }

    /**
     * Unpinning applies at once and finishes without asking. Pinning asks first, and both of its
     * buttons finish.
     */
    override fun onPinToggled(pin: Boolean) {
        if (!pin) {
            updateGroupViewModel.setMembers(feedItemId, feedStateId)
            finish()
            return
        }

        DialogLauncher.show(
            showOkCancelPrimaryDialog(
                DialogViews,
                this,
                primaryClickAction = {
                    updateGroupViewModel.setMembers(feedItemId, feedStateId)
                    finish()
                },
                secondaryClickAction = {
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                        finish()
                    }
                },
            ),
        )
    }

    /**
     * Passing a null item id with the feed state is how the pin gets removed here.
     */
    override fun onUnpinRequested() {
        DialogLauncher.show(
            showOkCancelSecondaryDialog(
                DialogViews,
                this,
                primaryClickAction = {
                    updateGroupViewModel.setMembers(null, feedStateId)
                    finish()
                },
                secondaryClickAction = {
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                        finish()
                    }
                },
            ),
        )
    }

    override fun onProfileImageRequested() {
        // The call runs only when a post id is present; the activity finishes either way.
        postId?.let { userViewModel.setLooping(it, false) }
        finish()
    }

    override fun onCoverImageRequested() {
        postId?.let { userViewModel.setMuted(it, false) }
        finish()
    }

    // Handle download option
    override fun onDownloadRequested() {
        // Starts one download per URL, none if the extra is missing, then finishes either way.
        feedItemUrls?.forEach { startDownload(this, it, feedItemId) }
        finish()
    }

    // Handle report option
    override fun onReportRequested() {
        DialogLauncher.show(
            showCancelPrimaryDialog(
                DialogViews,
                this,
                primaryClickAction = { feedItemActionsViewModel.reportFeedItem(feedItemId) },
                secondaryClickAction = {
                    DialogInterface.OnClickListener { dialog, _ ->
                        dialog?.dismiss()
                    }
                },
            ),
        )
    }

    /**
     * The activity state is shared through this object: a caller stores the id before launching,
     * onCreate reads it, and onDestroy clears it.
     */
    companion object {
        private var pendingPostId: String? = null

        fun storePendingPostId(value: String?) {
            pendingPostId = value
        }
    }
}

// Joins of the names this screen calls to those of the view, the pin action and the dialog
// builders: pinning is the group update's submitGroup, rendering is the view's redraw, and each
// dialog builder takes the dialog set first; the button dismisses the dialog itself, then runs the
// cancel listener that the screen hands over.
private fun GroupsScreen.setMembers(feedItemId: String?, feedStateId: app.state2.FeedsStateId?) =
    submitGroup(feedItemId, feedStateId)

private fun FeedItemActionsDialogView.render(viewState: FeedItemActionsViewState) = redraw(viewState)

private fun showOkCloseDialog(views: DialogViews, context: android.content.Context, okButtonAction: () -> Unit) =
    views.showOkCloseDialog(context, okButtonAction)

/**
 * The cancel lambda builds the listener and calls it with a null dialog. Its dialog?.dismiss()
 * then does nothing, and only the rest of the body runs, such as finish() in the pin and unpin
 * dialogs.
 */
private fun showOkCancelAltDialog(views: DialogViews, context: android.content.Context, primaryClickAction: () -> Unit, secondaryClickAction: () -> DialogInterface.OnClickListener) =
    views.showOkCancelAltDialog(context, primaryClickAction) { secondaryClickAction().onClick(null, DialogInterface.BUTTON_NEGATIVE) }

private fun showOkCancelPrimaryDialog(views: DialogViews, context: android.content.Context, primaryClickAction: () -> Unit, secondaryClickAction: () -> DialogInterface.OnClickListener) =
    views.showOkCancelPrimaryDialog(context, primaryClickAction) { secondaryClickAction().onClick(null, DialogInterface.BUTTON_NEGATIVE) }

private fun showOkCancelSecondaryDialog(views: DialogViews, context: android.content.Context, primaryClickAction: () -> Unit, secondaryClickAction: () -> DialogInterface.OnClickListener) =
    views.showOkCancelSecondaryDialog(context, primaryClickAction) { secondaryClickAction().onClick(null, DialogInterface.BUTTON_NEGATIVE) }

private fun showCancelPrimaryDialog(views: DialogViews, context: android.content.Context, primaryClickAction: () -> Unit, secondaryClickAction: () -> DialogInterface.OnClickListener) =
    views.showCancelPrimaryDialog(context, primaryClickAction) { secondaryClickAction().onClick(null, DialogInterface.BUTTON_NEGATIVE) }
