/*
 * Feeds the user–level pairs to the list and creates a LevelDetailViewHolder for every row,
 * whatever its position, so every row is laid out and bound the same way.
 */
package com.jalromex.popjam.ui.levels

import adapters.ItemHolder
import adapters.ItemListAdapter
import android.content.Context
import android.view.ViewGroup
import app.core.LevelProgress
import app.alerts.model.User2

class LevelDetailsAdapter(
    pContext: Context?,
    pLevelDetails: List<Pair<User2, LevelProgress>>
) : ItemListAdapter<Pair<User2, LevelProgress>>(pContext, pLevelDetails) {

    override fun createViewHolder(pPosition: Int, pParent: ViewGroup): ItemHolder<Pair<User2, LevelProgress>> {
        return LevelDetailViewHolder(context, pParent)
    }
}
