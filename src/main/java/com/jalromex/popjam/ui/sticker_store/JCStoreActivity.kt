/*
 * Shows a sticker store list. The injected view model pushes state through subscribe, and each
 * update loads the banner image, collects the packs that carry a lock code, reorders the packs and
 * refreshes the list adapter. onCreate registers that subscription and sets up the adapter before
 * it calls loadStickerPacks. Tapping a row opens a details screen with that pack's id and lock
 * code. The activity also serves as the adapter's store view: it saves packs and hands out the
 * current user settings.
 */
package com.jalromex.popjam.ui.sticker_store

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import app.alerts.model.Event
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.customise.StickerListAdapter
import app.stickers.viewmodel.CommonStickersActions
import app.ui.screens.StoreBinding
import com.bumptech.glide.Glide
import com.jalromex.popjam.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.google.common.collect.ImmutableList as ListCopies

@AndroidEntryPoint
class JCStoreActivity : Hilt_JCStoreActivity(), StickerStoreView {
    @Inject
    lateinit var stickersViewModel: CommonStickersActions

    @Inject
    lateinit var query: FeedSelectors

    private lateinit var binding: StoreBinding

    /**
     * The adapter gets this exact list object, so updates change it in place with clear and addAll
     * rather than assigning a new list.
     */
    private var stickerPacks = mutableListOf<Event>()

    private var storeAdapter: StickerListAdapter? = null

    private fun openStoreItemDetails(position: Int) {
        if (stickerPacks.size < position) return

        val pack = stickerPacks[position]
        val lockCode: String? = pack.lockCode
        val intent = Intent(this, StoreItemDetailsActivity::class.java).apply {
            putExtra("packID", pack.id)
            putExtra("lockCode", lockCode)
        }
        startActivityWithAnimation(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = StoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.sticker_store))

        stickersViewModel.subscribe { keyboardState ->
            Glide.with(this)
                .load(keyboardState.stickerPacksState.bannerUrl)
                .into(binding.storeBannerImage);

            // Packs whose lock code is null are filtered out, so the map holds only locked packs
            // keyed by id; the ?: "" only satisfies the String type.
            val lockedStickerPacks = keyboardState.stickerPacksState.packs.filter { pack -> pack.lockCode != null }
                .map { pack -> Pair(pack.id, pack.lockCode ?: "") }
                .toMap()
                .toMutableMap()

            val sortedPacks = sortStickerPacks(keyboardState.stickerPacksState.packs, lockedStickerPacks)
            stickerPacks.clear()
            stickerPacks.addAll(sortedPacks)
            storeAdapter?.notifyDataSetChanged()
        }

        val stickerPacksListView = findViewById<View>(R.id.storeListView) as ListView
        stickerPacksListView.setOnItemClickListener { _, _, position, _ ->
            openStoreItemDetails(position)
        }

        stickerPacks = arrayListOf()
        storeAdapter = StickerListAdapter(this, stickerPacks)
        // Registers this activity as the adapter's StickerStoreView, so the adapter's calls to
        // loadStickerPack and getCollection come back here.
        storeAdapter?.setStoreView(this)
        stickerPacksListView.adapter = storeAdapter
        stickersViewModel.loadStickerPacks(false)
    }

    private fun sortStickerPacks(
        originalModels: List<Event>,
        lockedStickerPacks: MutableMap<String, String>
    ): MutableList<Event> {
        val myRankValuePacks: MutableList<Event> = ArrayList()
        val myHigherStickerPacks: MutableList<Event> = ArrayList()
        val myLockedStickerPacks: MutableList<Event> = ArrayList()
        val inDemandStickerPacks: MutableList<Event> = ArrayList()
        val myDefaultStickerPacks: MutableList<Event> = ArrayList()
        val user = query.currentUserSettings

        // With no user settings the level is 0, so every pack with rank 1 or more goes to the
        // higher-rank group.
        val userLevel = user?.userLevel ?: 0

        // Ownership is tested first, so an owned pack goes to the default group whatever its rank
        // or lock code.
        for (i in originalModels) {
            if (i.isOwned) {
                myDefaultStickerPacks.add(i)
            } else if (i.rank > 0) { // is a rank pack
                 // The comparison is strict: a rank 3 pack goes to the higher group for a level 3
                 // user and to the value group for a level 4 user.
                 if (i.rank < userLevel) {
                    myRankValuePacks.add(i) // Add to "My value packs"
                } else {
                    myHigherStickerPacks.add(i) // Add to "Higher rank packs"
                }
            } else {
                // is an In-Demand pack
                if (lockedStickerPacks.containsKey(i.id)) {
                    val lockCode = lockedStickerPacks[i.id]
                    myLockedStickerPacks.add(i) // Add to "Locked in demand packs"
                } else {
                    inDemandStickerPacks.add(i) // Add to "In demand packs"
                }
            }
        }

        if (myRankValuePacks.size > 1) {
            // Sorts by rank in ascending order; other groups keep their input order.
            myRankValuePacks.sortWith(compareBy { it.rank })
        }

        if (myHigherStickerPacks.size > 1) {
            myHigherStickerPacks.sortWith(compareBy { it.rank })
        }

        // Final order is in-demand, value rank packs, locked in-demand, higher rank, then owned
        // packs.
        val result: MutableList<Event> = ArrayList()
        result.addAll(inDemandStickerPacks)
        result.addAll(myRankValuePacks)
        result.addAll(myLockedStickerPacks)
        result.addAll(myHigherStickerPacks)
        result.addAll(myDefaultStickerPacks)
        return ListCopies.copyOf(result)
    }

    override fun onDestroy() {
        super.onDestroy()
        stickersViewModel.clear()
    }

    override fun loadStickerPack(stickerPack: Event, onFinish: (Event) -> Unit) {
        // Marks the pack as saved with a false flag, then calls onFinish right away with the same
        // pack.
        stickersViewModel.setStickerPackSaved(stickerPack, false)
        onFinish(stickerPack)
    }

    override fun getCollection(): User2 {
        // The non-null assertion throws if the current user settings are null.
        return query.currentUserSettings!!
    }
}
