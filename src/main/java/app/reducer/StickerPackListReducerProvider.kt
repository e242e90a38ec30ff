/*
 * Maintains the sticker pack list: a full load fills packs and derives availablePacks from them,
 * availability events flip one pack in packs and add it to or drop it from availablePacks, and
 * selection stores a pack id only when that id is present. Reset and begin-load replace the whole
 * state, so loaded packs and any selection are gone until a success arrives; unhandled actions
 * return old.
 */
package app.reducer

import app.copy.withAvailability
import app.state2.MainState
import app.state2.StickerPacksState
import app.state3.StickerPackEvent.PackActionEvent
import app.util.plusElement
import redux.Action
import redux.Reducer

class StickerPackListReducerProvider : Reducer<MainState, StickerPacksState> {

    override fun reduce(context: MainState): (StickerPacksState, Action) -> StickerPacksState {
        return { old, event ->
            when (event) {
                is PackActionEvent.ResetAction -> setLoaded(event)
                is PackActionEvent.BeginLoadAction -> startLoading(event)
                is PackActionEvent.LoadedSuccessAction -> setStickers(old, event)
                is PackActionEvent.LoadedErrorAction -> setError(old, event)

                is PackActionEvent.MakeAvailableAction -> addPack(old, event)
                is PackActionEvent.MakeUnavailableAction -> removePack(old, event)

                is PackActionEvent.SelectPackAction -> selectPack(old, event)
                else -> old
            }
        }
    }

    private fun setLoaded(event: PackActionEvent.ResetAction) = StickerPacksState(timestamp = event.timestamp)

    private fun startLoading(event: PackActionEvent.BeginLoadAction) = StickerPacksState(isLoading = true, timestamp = event.timestamp)

    /**
     * availablePacks is derived from the loaded list, e.g. packs A (available) and B (not) give
     * availablePacks [A]; selectedPackId is kept from the old state.
     */
    private fun setStickers(old: StickerPacksState, event: PackActionEvent.LoadedSuccessAction) = old.copy(
            bannerUrl = event.bannerUrl,
            packs = event.packs,
            availablePacks = event.packs.filter { it.isAvailable },
            isLoading = false,
            timestamp = event.timestamp,
            error = null
    )

    /**
     * A failed load keeps the previously loaded packs and selection and records only the error.
     */
    private fun setError(old: StickerPacksState, event: PackActionEvent.LoadedErrorAction) = old.copy(
            isLoading = false,
            timestamp = event.timestamp,
            error = event.error
    )

    private fun addPack(old: StickerPacksState, event: PackActionEvent.MakeAvailableAction): StickerPacksState {
        val stickerPacks = old.mapPacks(event)
        // The appended pack is the event's pack marked available, not the matching element from
        // packs.
        val availablepacks = old.availablePacks.plusElement(event.stickerPack.withAvailability(true))
        return old.copy(
                packs = stickerPacks,
                availablePacks = availablepacks
        )
    }

    private fun removePack(old: StickerPacksState, event: PackActionEvent.MakeUnavailableAction): StickerPacksState {
        val stickerPacks = old.mapPacks(event)
        // availablePacks is matched by name here, while packs and the selection are matched by id.
        val availablepacks = old.availablePacks.filter { it.name != event.stickerPack.name }
        // Making the selected pack unavailable also clears the selection.
        val selectedPackId = if (old.selectedPackId == event.stickerPack.id) null else old.selectedPackId

        return old.copy(
                packs = stickerPacks,
                availablePacks = availablepacks,
                selectedPackId = selectedPackId
        )
    }

    private fun selectPack(old: StickerPacksState, event: PackActionEvent.SelectPackAction): StickerPacksState {
        // An id not found in packs clears the selection: with packs of ids 1 and 2, selecting 3
        // yields selectedPackId null.
        val pack = old.packs.firstOrNull { it.id == event.id }
        return old.copy(isLoading = false, selectedPackId = pack?.id)
    }

    /**
     * Only the two availability events change a pack; for any other event each pack is mapped to
     * itself.
     */
    private fun StickerPacksState.mapPacks(event: PackActionEvent) = packs.map { stickerPack ->
        when (event) {
            is PackActionEvent.MakeAvailableAction -> {
                if (stickerPack.id == event.stickerPack.id) stickerPack.withAvailability(true)
                else stickerPack
            }
            is PackActionEvent.MakeUnavailableAction -> {
                if (stickerPack.id == event.stickerPack.id) stickerPack.withAvailability(false)
                else stickerPack
            }
            else -> stickerPack
        }
    }
}
