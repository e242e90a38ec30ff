/*
 * Contract for a tab screen model: observe tab state, select a tab, and stop, on top of
 * StickerPackFlow.
 */
package app.tabs

import app.state2.TabState
import app.stickers.flow.StickerPackFlow
import enums.NavigationTab
import kotlinx.coroutines.flow.StateFlow

interface TabsViewModel : StickerPackFlow {

    fun getState(): StateFlow<TabState>

    fun selectTab(tab: NavigationTab)

    fun stop()

}
