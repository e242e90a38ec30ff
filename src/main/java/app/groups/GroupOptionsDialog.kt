/*
 * Shows a dialog listing creation options for one group; each option reports the choice to the
 * injected drawer view model, opens the matching screen through the navigator with the group ID,
 * and dismisses the dialog. Injection happens in onAttach, before onCreate touches the view model.
 * The option handlers reach the injected fields only when tapped, so building them while the
 * fragment is constructed is allowed. The feature flag read in onCreateView picks either the
 * two-entry list or the full list, and OptionAdapter binds the chosen list into the recycler.
 */
package app.groups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.features.IxdaVel
import app.groups.databinding.GroupOptionsDialogBinding
import app.navigation3.AppNavigator
import app.redux.actions.CreateDrawerViewModel
import com.evnofen.feature.groups.GroupDrawables
import com.evnofen.feature.groups.GroupStrings
import com.evnofen.feature.groups.GroupsColorIds
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject

class GroupOptionsDialog : DialogFragment() {

    private lateinit var binding: GroupOptionsDialogBinding
    @Inject
    lateinit var createDrawerViewModel: CreateDrawerViewModel
    @Inject
    lateinit var navigationCoordinator: AppNavigator
    @Inject
    lateinit var ixdaVel: IxdaVel

    /**
     * Read on first use from the arguments set by newInstance; a missing bundle or key gives an
     * empty string.
     */
    private val groupId: String by lazy { arguments?.getString("groupId").orEmpty() }
    private val primaryOption = GroupCreateOption(
        GroupDrawables.chat,
        GroupStrings.chat
    ) {
        createDrawerViewModel.onChatSelected()
        navigationCoordinator.openChatInput(requireContext(), groupId)
        dismiss()
    }
    private val secondaryOption =
        GroupCreateOption(
            GroupDrawables.group,
            GroupStrings.group
        ) {
            createDrawerViewModel.onGroupSelected()
            navigationCoordinator.openCreateDrawingInGroup(requireContext(), groupId)
            dismiss()
        }
    /**
     * Used when the creation-tool flag is off. The order here is chat then group, whereas the full
     * list puts group first and chat last.
     */
    private val basicOptions =
        listOf(
            primaryOption,
            secondaryOption
        )
    private val allOptions = listOf(
        secondaryOption,
        GroupCreateOption(
            GroupDrawables.tagPage,
            GroupStrings.tagPage
        ) {
            createDrawerViewModel.onTagPageSelected()
            navigationCoordinator.openCreateGifInGroup(requireContext(), groupId)
            dismiss()
        },
        GroupCreateOption(
            GroupDrawables.playlist,
            GroupStrings.playlist
        ) {
            createDrawerViewModel.onPlaylistSelected()
            navigationCoordinator.openUploadImageInGroup(requireContext(), groupId)
            dismiss()
        },
        GroupCreateOption(
            GroupDrawables.myPage,
            GroupStrings.myPage
        ) {
            createDrawerViewModel.onMyPageSelected()
            navigationCoordinator.openCameraInGroup(requireContext(), groupId)
            dismiss()
        },
        GroupCreateOption(
            GroupDrawables.profile,
            GroupStrings.profile
        ) {
            createDrawerViewModel.onProfileSelected()
            navigationCoordinator.openStickerInGroup(requireContext(), groupId)
            dismiss()
        },
        primaryOption
    )

    /** The host activity's fragment component fills the @Inject fields, as a Hilt base's onAttach does. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as GroupOptionsDialog_GeneratedInjector).injectGroupOptionsDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because DialogFragment applies the style only if it is set before the
        // dialog is built.
        setStyle(STYLE_NORMAL, GroupsColorIds.colorId)
        // Reports the drawer as shown on each fragment creation, including recreation after a
        // configuration change.
        createDrawerViewModel.onDrawerShown()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GroupOptionsDialogBinding.inflate(inflater)
        binding.closeButton.setOnClickListener { dismiss() }
        // The flag is read each time the view is created, so a change takes effect on the next
        // creation.
        val options = if (ixdaVel.isCreationToolLinksEnabled) allOptions else basicOptions
        binding.optionsList.adapter = OptionAdapter(options)
        return binding.root
    }

    companion object {
        /**
         * Pass a bundle holding the group's ID under "groupId"; the dialog reads nothing else from
         * it.
         */
        fun newInstance(args: Bundle): GroupOptionsDialog {
            val fragment = GroupOptionsDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
