/*
 * Lays out the canned-comment dialog: an avatar, a horizontal list of comment chips, a text input,
 * and submit and dismiss buttons. Every user action is forwarded to an Interactor. The list chain
 * is lazy, so the init block's adapter assignment forces both the recycler setup and the comments
 * adapter to be created. Click and editor listeners are attached only in showAvatar. The owner
 * must therefore set interactor and then call showAvatar once.
 */
package com.evnofen.feature.gwm.confirmregistration

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.EditListBinding
import app.decoration.EdgeSpacingDecoration
import app.events.viewstate.CannedCommentsViewState
import app.events.viewstate.CannedSingleCommentViewState
import app.feed.model.Fonts
import app.image.ImageViewLoader
import com.google.android.material.imageview.ShapeableImageView
import com.evnofen.common.views.views.buttons.IconButton
import com.evnofen.common.views.views.text.edit.HighlightableEditText
import com.evnofen.feature.gwm.JWMDimensions
import com.evnofen.feature.gwm.JWMPlaceholders
import com.evnofen.feature.gwm.JWMStrings
import com.evnofen.feature.gwm.views.CannedCommentView
import diffadapter.BoundListAdapter
import diffadapter.CompositeAdapter
import diffadapter.buildAdapter as genericAdapter
import diffadapter.viewFactory
import com.evnofen.feature.feeditem.FeedItemColors as Colors

class EvdaZoRegisterDialogView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(ctx, attrs), Fonts {

    private val binding = EditListBinding.inflate(LayoutInflater.from(context), this, true)
    private val avatarImageView: ShapeableImageView by lazy {
        binding.avatarImage
    }
    /**
     * Because this is lazy, the four highlights are registered once, on the first access to the
     * input. The semi-bold font reuses the bold highlight color.
     */
    private val commentInput: HighlightableEditText by lazy {
        binding.searchInput.apply {
            addHighlight(Fonts.regularFont, Colors.regularHighlight)
            addHighlight(Fonts.mediumFont, Colors.mediumHighlight)
            addHighlight(Fonts.boldFont, Colors.boldHighlight)
            addHighlight(Fonts.semiBoldFont, Colors.boldHighlight)
        }
    }
    private val submitButton: AppCompatButton by lazy {
        binding.confirmButton
    }
    private val dismissButton: IconButton by lazy {
        binding.actionButton
    }
    private val recyclerView: RecyclerView by lazy {
        binding.listView.apply {
            itemAnimator = DefaultItemAnimator()
            // Scrolls horizontally in normal order, with the decoration adding spacing from the
            // dimension resource.
            layoutManager = LinearLayoutManager(this@EvdaZoRegisterDialogView.context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                EdgeSpacingDecoration(
                    itemSpacing = resources.getDimension(JWMDimensions.itemSpacing).toInt(),
                ),
            )
        }
    }
    /**
     * Each chip view reads interactor when the factory creates it. Chips created before interactor
     * is set keep a null interactor.
     */
    private val commentsAdapter: BoundListAdapter<CannedSingleCommentViewState, CannedCommentView> by lazy {
        genericAdapter {
            viewFactory ={
                CannedCommentView(context).apply {
                    interactor = this@EvdaZoRegisterDialogView.interactor
                }
            }
        }
    }
    private val adapterGroup: CompositeAdapter by lazy {
        CompositeAdapter(listOf(commentsAdapter))
    }
    var interactor: Interactor? = null

    init {
        // Touching recyclerView and adapterGroup here runs their lazy setup during construction.
        recyclerView.adapter = adapterGroup
    }

    fun render(viewState:  CannedCommentsViewState) {
        commentsAdapter.render(viewState.items)
        // Forces every visible chip to rebind after each render, whatever changed.
        commentsAdapter.notifyDataSetChanged()
    }

    fun showAvatar(avatarUrl: Uri?) {
        // Listeners are bound here rather than in init, so buttons and the input do nothing until
        // showAvatar runs. Calling it again just replaces the same listeners.
        bindClickListeners()
        ImageViewLoader.loadImage(
            imageView = avatarImageView,
            uri = avatarUrl,
            placeholder = JWMPlaceholders.avatar,
        )
        // Requests the default comment through the interactor. If no interactor is set yet,
        // nothing is selected.
        interactor?.onCommentSelected(context.getString(JWMStrings.defaultCannedComment))
    }

    private fun bindClickListeners() {
        submitButton.setOnClickListener(::onSubmitClicked)
        dismissButton.setOnClickListener(::onDismissClicked)
        commentInput.setOnEditorActionListener { textView, actionId, keyEvent ->
            onCommentEditorAction(textView, actionId, keyEvent)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Sends whatever the input currently holds, including any text the owner placed there
        // through setCommentInputText.
        interactor?.onSubmit(commentInput.text.toString())
    }

    private fun onDismissClicked(view: View) {
        interactor?.onDismiss()
    }

    // Any editor action submits the typed comment; the Enter key calls this on its down and again on
    // its up, and only the down submits.
    private fun onCommentEditorAction(textView: TextView, actionId: Int, keyEvent: KeyEvent?) : Boolean{
        // A null keyEvent, as for soft-keyboard actions, passes the check and submits. Returning
        // true consumes every action, including the up event.
        if (keyEvent?.action != KeyEvent.ACTION_UP) interactor?.onSubmit(commentInput.text.toString())
        return true
    }

    fun setCommentInputText(text: String?) {
        commentInput.setText(text)
    }

    interface Interactor : CannedCommentView.CannedCommentInteractor {
        fun onSubmit(content: String?)
        fun onDismiss()
    }
}
