/*
 * Wires sticker keyboard callbacks to a host activity, navigator, sticker-pack store and sticker
 * poster, with the work done in helper functions that receive the implementer as self.
 * loadStickerPacks subscribes to the pack store and redraws the keyboard and tabs on every state
 * it emits. sendSticker posts a sticker comment and then toggles the keyboard.
 */
package app.comments

import android.app.Activity
import app.alerts.model.Attachment
import app.alerts.model.Event
import app.alerts.model.Group
import app.navigation3.AppNavigator
import app.post2.PostActions
import app.stickers.viewmodel.CommonStickersActions
import app.viewstate.StickerPacksViewState
import app.viewstate.StickersViewState
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView

interface StickerKeyboardActions : StickerKeyboardView.Interactor {

    val hostActivity: Activity?
    val navigator: AppNavigator
    val stickerKeyboard2: StickerKeyboardView
    val stickerPackRepository: CommonStickersActions
    val stickerSaver: PostActions
    val feedItem: Group?

    val text2: String?

    object StickerKeyboardActionsHelper {

        // Posts only when text2 is non-null, and the group id may be null. The keyboard toggles
        // either way, even when nothing was posted.
        fun sendSticker(self: StickerKeyboardActions, sticker: Attachment) {
            self.text2?.let {
                self.stickerSaver.postStickerComment(it, self.feedItem?.id, sticker)
            }
            self.stickerKeyboard2.toggleVisibility()
        }

        fun showStickerStore(self: StickerKeyboardActions) {
            self.hostActivity?.let { self.navigator.openStickerStore(it) }
        }

        fun selectStickerPack(self: StickerKeyboardActions, stickerPack: Event) {
            // Only the pack's id reaches the store.
            self.stickerPackRepository.selectStickerPack(stickerPack.id)
        }

        fun loadStickerPacks(self: StickerKeyboardActions) {
            self.stickerPackRepository.subscribe {
                // Fresh view states are built from each emitted state: packs drive the keyboard,
                // stickers drive the tabs.
                val stickerKeyboardState = StickerPacksViewState(it.stickerPacksState)
                val stickersState = StickersViewState(it.stickersState)
                self.stickerKeyboard2
                    .renderKeyboard(stickerKeyboardState)
                self.stickerKeyboard2
                    .renderTabs(stickersState)
                // While no pack is selected, the first pack the keyboard lists (an available one)
                // is selected automatically; the store loads every pack into the same state. With
                // none available nothing is selected.
                if (it.stickerPacksState.selectedPackId == null) {
                    val key = it.stickerPacksState.availablePacks.firstOrNull()?.id
                    key?.let {
                        self.stickerPackRepository.selectStickerPack(it)
                    }
                }
            }

        }
    }
}
