/*
 * Hosts the sticker keyboard for the drawing screen and turns picked stickers into items on the
 * drawing controller. The injected view model pushes keyboard state through subscribe. The
 * callback renders packs and tabs and selects a pack when none is selected, and onResume asks the
 * view model to reload packs. A clicked sticker is either placed directly as an image item or, for
 * GIF URLs and results from the web view activity, downloaded through the sticker cache on the
 * shared scope and then added as an animated item on the main thread. Each placement that is
 * accepted notifies the editor listener, sends an event and hides the keyboard.
 */
package app.paint2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import app.alerts.model.Attachment
import app.alerts.model.Event
import app.core.IntentExtraKey
import app.drawing.tool.ImageItem
import app.drawing.tool.StickerItem
import app.mvi.setGone
import app.mvi.setShown
import app.navigation3.AppNavigator
import app.sticker.cache.DownloadResult
import app.sticker.cache.StickerCache
import app.stickers.viewmodel.CommonStickersActions
import app.ui.screens.StickerDrawerBinding
import app.viewstate.StickersViewState
import app.viewstate.StickerPacksViewState
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedSticker
import com.jalromex.popjam.R
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView
import coroutine.utils.ioDispatcher
import coroutine.utils.mainDispatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class StickerToolBarFragment : HiltFragmentBase(), StickerKeyboardView.Interactor {

    /**
     * Inflated once on first use and kept for the fragment's life, so onCreateView and every later
     * access share the same root view.
     */
    private val binding by lazy { StickerDrawerBinding.inflate(layoutInflater) }

    //  Sticker Functionality
    // =========================================================================================================
    @Inject
    lateinit var stickerViewModel: CommonStickersActions

    /**
     * Shared by all download coroutines and cancelled in onDestroy. Downloads run in this scope's
     * context and switch to Dispatchers.Main before touching views or the drawing controller.
     */
    private val scope = CoroutineScope(mainDispatcher) + ioDispatcher

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope first stops pending downloads from resuming and calling
        // requireContext on a destroyed fragment. Only then is the view model cleared.
        scope.cancel()
        stickerViewModel.clear()
    }

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before subscribing so that sticker and pack clicks from the keyboard reach
        // onStickerClicked and onPackClicked.
        binding.stickerKeyboard.interactor = this

        //  Observe the latest renderable state of this ViewModel
        stickerViewModel.subscribe { stickerKeyboardState ->
            //  Convert the View State
            val stickerPacksViewState = StickerPacksViewState(stickerKeyboardState.stickerPacksState)
            val stickersViewState = StickersViewState(stickerKeyboardState.stickersState)

            binding.stickerKeyboard.renderKeyboard(stickerPacksViewState)
            binding.stickerKeyboard.renderTabs(stickersViewState)

            // When no pack is selected, the first pack the keyboard lists (an available one) is
            // chosen; the store loads every pack into the same state. If none is available,
            // nothing is selected.
            if (stickerKeyboardState.stickerPacksState.selectedPackId == null) {
                stickerKeyboardState.stickerPacksState.availablePacks.firstOrNull()?.let { stickerViewModel.selectStickerPack(it.id) }
            }
        }

        // The keyboard's Giphy button opens a web view activity, and its result comes back to
        // onActivityResult under the same request code 333.
        binding.stickerKeyboard.setOnGiphyClick {
            val intent = Intent(requireContext(), StandardWebViewActivity::class.java)
            intent.putExtra(IntentExtraKey.URL.toString(), "https://www.app.example/giphy")
            startActivityForResult(intent, 333)
        }
    }

    override fun onResume() {
        super.onResume()
        // The saved packs are loaded again on every resume, as the post screen's keyboard does, so
        // the store's pack (selected by its details) does not stay selected here.
        stickerViewModel.loadStickerPacks(true)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request 333 that came back OK are handled. The returned GIPHY_ID is
        // wrapped as a SerializedSticker and always sent down the animated path, without the GIF
        // URL check.
        if (requestCode == 333 && resultCode == Activity.RESULT_OK) {
            data?.data?.toString()

            val sticker = data!!.getStringExtra(IntentExtraKey.GIPHY_ID.toString()).orEmpty()
            processGiphyStickers(SerializedSticker(sticker, "Giphy", "Giphy", sticker, sticker))
        }
    }

    /**
     * Routes by isGifSticker. GIF URLs are downloaded and placed as animated items, and anything
     * else becomes an ImageItem placed at once. The image branch hides the keyboard even when no
     * drawing controller is present.
     */
    private fun processStickers(s: Attachment) {
        // Send a tool event for the Sticker drawn
        if (s.isGifSticker()) {
            scope.launch {
                // The download may yield null, which addAnimatedStickerTool treats as nothing to
                // add.
                val download = StickerCache.getInstance().downloadSticker(requireContext(), s)
                withContext(Dispatchers.Main) {
                    addAnimatedStickerTool(download, s.id, s.path, s.url)
                }
            }
        } else {
            val imageItem = ImageItem(requireContext(), s.url, s.path, s.id)
            if (drawingController().isPresent) {
                drawingController().get().addImageItem(imageItem)
                reportStickerAdded(s.path, s.id, s.isGifSticker())
            }
            hideStickerKeyboard()
        }
    }

    private fun processGiphyStickers(s: Attachment) {
        // Send a tool event for the Sticker drawn
        scope.launch {
            val download = StickerCache.getInstance().downloadSticker(requireContext(), s)
            withContext(Dispatchers.Main) {
                addAnimatedStickerTool(download, s.id, s.path, s.url)
            }
        }
    }

    fun Attachment.isGifSticker(): Boolean {
        // Substring test on the URL: for example ".../cat.gif" is true and ".../cat.png" is false,
        // and a URL with those letters anywhere else also counts.
        return this.url.contains("gif")
    }

    /**
     * Called only after a drawing controller was found present, since it calls get() on it
     * directly. The editor listener is optional, but the event is always sent.
     */
    private fun reportStickerAdded(path: String, id: String, isGif: Boolean) {
        val editorListener = drawingController().get().editorListener()
        if (editorListener.isPresent) {
            editorListener.get().onStickerPlaced()
        }
        Eventing.stickerAdded(path, id, isGif)
    }

    private fun addAnimatedStickerTool(
        drawable: DownloadResult?,
        key: String,
        path: String,
        name: String
    ) {
        // A null download returns before anything is created, so no toast, report or hiding
        // happens.
        val animatedStickerTool = StickerItem(requireContext(), drawable ?: return, key, path, name)
        if (drawingController().isPresent) {
            // When addStickerItem returns false, the item was refused: the user gets a toast built
            // from the place_max_no_stickers format, and nothing is reported.
            if (!drawingController().get().addStickerItem(animatedStickerTool)) {
                Toast.makeText(
                    requireContext(),
                    String.format(
                        getString(R.string.place_max_no_stickers),
                        5
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                reportStickerAdded(path, key, true)
            }
            // Hidden after both outcomes, but only when a controller exists.
            hideStickerKeyboard()
        }

    }

    override fun onStickerClicked(sticker: Attachment) {
        processStickers(sticker)
    }

    companion object {}

    override fun onPackClicked(stickerPack: Event) {
        // Pack selection is delegated to the view model, and this fragment renders only what its
        // subscribe callback delivers.
        stickerViewModel.selectStickerPack(stickerPack.id)
    }

    fun resetState() {
    }

    override fun onGiphyClicked() {
        // Opens the sticker store through the navigator. If the fragment has no activity, it does
        // nothing.
        activity?.let {
            navigationCoordinator.openStickerStore(it)
        } ?: return
    }

    fun isStickerKeyboardVisible() = binding.stickerKeyboard.isVisible

    fun showStickerKeyboard(show: Boolean) {
        binding.stickerKeyboard.setShown()
    }

    fun hideStickerKeyboard() {
        // Also called after each placement so the keyboard closes once a sticker is added.
        binding.stickerKeyboard.setGone()
    }
}
