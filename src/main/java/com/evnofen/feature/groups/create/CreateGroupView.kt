/*
 * Holds the group-creation form. It inflates its own layout in the constructor and reports image
 * taps, name edits, category picks and invite-dialog dismissals to an interactor. Each render
 * copies a CreateGroupViewState into the fields, refills the category list, and rebinds the click
 * handlers so they read that render's state. Events are dropped while no interactor is set.
 */
package com.evnofen.feature.groups.create

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import com.evnofen.feature.groups.R
import app.groups.databinding.GroupFormBinding
import app.dialog2.DialogViews
import app.dialog2.showGroupInviteDialog
import app.image.ImageUtils
import app.image.loadImage
import launcher.DialogLauncher
import app.alerts.model.NamedId
import app.mvi.ViewStateRenderer
import app.mvi.setOnDebouncedClickListener
import app.mvi.setVisible
import app.viewstate.CreateGroupViewState

class CreateGroupView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), ViewStateRenderer<CreateGroupViewState> {

    private val adapter by lazy { ArrayAdapter<String>(context, R.layout.create_group_category_item) }
    /**
     * The layout is attached to this view on construction, so the children exist before init wires
     * their listeners.
     */
    private val binding: GroupFormBinding = GroupFormBinding.inflate(LayoutInflater.from(context), this, true)

    var interactor: CreateGroupInteractor? = null

    init {
        // Both the cover image and the action button ask the interactor to pick an image.
        binding.groupCreateImage.setOnClickListener(::onImageClicked)
        binding.actionButton.setOnClickListener(::onImageClicked)
        binding.nameInput.setOnTextChanged(::onTextChanged)
    }

    override fun render(viewState: CreateGroupViewState) {
        with(binding) {
            nameInput.isEnabled = viewState.isEnabled
            autoCompleteField.isEnabled = viewState.isEnabled
            groupCreateImage.isEnabled = viewState.isEnabled
            nameInput.isEnabled = viewState.isEnabled
            // Suppose a name check is pending for "abc" and the new state ends it. Its result is
            // applied when the state's name is "abc" and ignored when it is "ab". In any other
            // case the state's name replaces the field text and the cursor moves to the end.
            viewState.name?.let { name ->
                if (nameInput.validationState == ValidatedEditText.ValidationState.Processing && viewState.validation != ValidatedEditText.ValidationState.Processing) {
                    // Only apply the result if it belongs to the text currently entered.
                    if ((nameInput.text?.toString() ?: "") == name) {
                        nameInput.validationState = viewState.validation
                    }
                } else {
                    nameInput.setTextSilently(name)
                    nameInput.setSelection(name.length)
                }
            }
            if (viewState.handle != null) autoCompleteField.setText(viewState.handle)
            // A URI image takes priority. The Base64 websiteUrl is decoded into a bitmap only when
            // websiteUri is null.
            viewState.websiteUri?.let {
                groupCreateImage.loadImage(it)
            } ?: viewState.websiteUrl?.let {
                groupCreateImage.setImageDrawable(BitmapDrawable(resources, ImageUtils.decodeBase64Bitmap(it)))
            }
            viewState.reasonIconRes?.let { groupNameError.setText(it) }
            // A state without a name always applies its validation. A state with a name applies it
            // only when the field already shows that name.
            if (viewState.name == null || (nameInput.text?.toString() ?: "") == viewState.name) nameInput.validationState = viewState.validation
            groupNameError.setVisible(viewState.hasReasonIcon)
            groupCreateButton.isEnabled = viewState.isCanCreate

            // The list is rebuilt from this state's options on every render. filter(null) clears
            // any earlier filtering so the full list shows.
            adapter.run {
                clear()
                addAll(viewState.options.map { it.name })
                filter.filter(null)
                notifyDataSetChanged()
            }
            autoCompleteField.setAdapter(adapter)
            // Rebound on every render so the tapped name is looked up in this render's options.
            autoCompleteField.setOnItemClickListener { parent, view, position, id ->
                val picked = parent.getItemAtPosition(position)
                // If several options share the picked name, the first one is reported.
                viewState.options.firstOrNull { it.name == picked }?.let(::emitCategorySelected)
            }

            // A tap does nothing unless the state has both a name and a websiteUrl. Dismissing the
            // invite dialog is reported as onDismissRequested.
            groupCreateButton.setOnDebouncedClickListener {
                val inviteName = viewState.name ?: return@setOnDebouncedClickListener
                val inviteUrl = viewState.websiteUrl ?: return@setOnDebouncedClickListener
                DialogLauncher.showDialog(
                        DialogViews.showGroupInviteDialog(context, inviteName, inviteUrl) {
                            interactor?.onDismissRequested()
                        }
                )
            }
        }
    }

    private fun onImageClicked(view: View) {
        this.interactor?.onImagePickRequested()
    }

    private fun onTextChanged() {
        val text = binding.nameInput.text.toString()
        this.interactor?.onNameChanged(text)
    }

    private fun emitCategorySelected(category: NamedId) {
        this.interactor?.onCategorySelected(category)
    }

    interface CreateGroupInteractor {
        fun onDismissRequested()
        fun onImagePickRequested()
        fun onCategorySelected(category: NamedId)
        fun onNameChanged(name: String)
    }
}
