/*
 * Tracks the filter packs emitted by a view model, caches their preview and asset files under
 * cacheDir/filterAssetCache, and picks random filters from the selected pack. observeRenteLix
 * feeds each state into addRenteLix. addRenteLix builds a selection model per new pack and marks
 * uncached packs as pending. downloadPendingRenteLix then queues jobs on a single-thread executor,
 * and those jobs fan each asset out to DownloadExecutor. When a finished download leaves a pack
 * fully cached, the pack is marked downloaded, leaves the pending list and is reported to the
 * listener, which is shared by every instance.
 */
package app.filter

import android.content.Context
import callback.ResourceListener
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.jalromex.popjam.model.FilterPackSelectionModel
import sh.FileDownloader
import models.Filter
import app.filter.FilterPack
import rentelix.RenteLixViewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import app.core.ShuffleMode
import executors.DownloadExecutor

class FilterPackManager(private val faceFilterViewModel: RenteLixViewModel) {

    /**
     * The pack set by setFilterPack. getSelectedFilters and getShuffleMode read from it.
     */
    private var filterPack: FilterPack? = null
    val cacheFolderName = "filterAssetCache"
    /**
     * Packs with assets not yet cached. Adds, removes and the queueing loop lock on this list,
     * since download threads remove from it.
     */
    private val pendingRenteLix = ArrayList<FilterPack>()
    /**
     * Every pack seen so far, used to skip packs whose id is already known.
     */
    private val allRenteLix = ArrayList<FilterPack>()
    val filterPackSelectionModels = ArrayList<FilterPackSelectionModel>()

    /**
     * Has one thread, so preview jobs and asset-listing jobs run one after another. The asset
     * files themselves download on DownloadExecutor.
     */
    private val executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadScheduledExecutor())

    fun setListener(listener: ResourceListener?) {
        // Stored in the companion, so the last call on any instance sets the listener for all of
        // them.
        Companion.listener = listener
    }

    /**
     * Each file name is the URL's last segment after "/": a URL ending in ".../mask.png" maps to
     * <cacheDir>/filterAssetCache/mask.png. A missing or empty file gives false; a pack with no
     * asset URLs gives true.
     */
    private fun isFilterPackCachedLocally(pContext: Context, pFilterPack: FilterPack): Boolean {
        val localCachePath = pContext.cacheDir.path + "/" + cacheFolderName + "/"

        val assetUrls = getAssetUrlList(pFilterPack)

        for (assetUrl in assetUrls) {
            val parts = assetUrl.split("/".toRegex()).toTypedArray()
            val localPath = localCachePath + parts[parts.size - 1]
            val file = File(localPath)
            if (!file.exists() || file.length() == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Flattens the filter sets in order and skips filters with a null filterUrl.
     */
    private fun getAssetUrlList(pFilterPack: FilterPack): ArrayList<String> {
        val listToDownload = ArrayList<String>()
        val filterSets = pFilterPack.filters
        for (filterSet in filterSets) {
            for (filter in filterSet) {
                filter.filterUrl?.let { listToDownload.add(it) }
            }
        }
        return listToDownload
    }

    private fun getShuffleMode(): ShuffleMode {
        // A missing or 0 shuffleMode means SHUFFLE_ALL; any other value means SHUFFLE_COLUMN.
        return if ((filterPack?.metadata?.shuffleMode ?: 0) == 0) ShuffleMode.SHUFFLE_ALL else ShuffleMode.SHUFFLE_COLUMN
    }

    private fun addRenteLix(context: Context, list: List<FilterPack>) {
        for (filterPack in list) {
            // Because each pack is added to allRenteLix inside the loop, a repeated id later in
            // the same list is skipped too.
            if (allRenteLix.any { it.id == filterPack.id }) continue
            val filterPackSelectionModel = FilterPackSelectionModel(filterPack)
            filterPackSelectionModel.isDownloaded = true
            filterPackSelectionModels.add(filterPackSelectionModel)
            if (!isFilterPackCachedLocally(context, filterPack)) {
                synchronized(pendingRenteLix) { pendingRenteLix.add(filterPack) }
                filterPackSelectionModel.isDownloaded = false
            }
            filterPackSelectionModel.isSelected = false
            allRenteLix.add(filterPack)
        }
        // Runs even when no new pack was added, so packs still pending from earlier states are
        // queued again.
        downloadPendingRenteLix(context)
    }

    /**
     * Matches by id and updates every model with that id. Called from DownloadExecutor threads.
     */
    private fun markFilterPackAsDownloaded(pFilterPack: FilterPack) {
        for (i in 0 until filterPackSelectionModels.size) {
            val filterPackSelectionModel = filterPackSelectionModels[i]
            if (filterPackSelectionModel.filterPack?.id == pFilterPack.id) {
                filterPackSelectionModel.isDownloaded = true
            }
        }
    }

    /**
     * All preview jobs are submitted before any asset job, so on the single-thread executor the
     * previews run first. Removals from download threads wait for this lock until queueing ends.
     */
    private fun downloadPendingRenteLix(context: Context) {
        synchronized(pendingRenteLix) {
            for (i in 0 until pendingRenteLix.size) {
                queueFilterPackDownload(context, pendingRenteLix[i])
            }

            for (i in 0 until pendingRenteLix.size) {
                downloadFilterPackAssets(context, pendingRenteLix[i])
            }
        }
    }

    private fun queueFilterPackDownload(context: Context, pFilterPackToQueue: FilterPack) {
        // With an immediate future and directExecutor, the AsyncFunction runs on the calling
        // thread and only submits the Callable. The resulting future is not kept.
        val filterPackToQueue = Futures.immediateFuture(pFilterPackToQueue)

        val saveToPath = context.cacheDir.path + "/" + cacheFolderName + "/"

        val job = AsyncFunction<FilterPack, FilterPack> { pFilterPack ->
            executor.submit(Callable {
                val url = pFilterPackToQueue.previewUrl
                val parts = url.split("/".toRegex()).toTypedArray()
                val filePath = saveToPath + parts[parts.size - 1]

                val file = File(filePath)
                // Only existence is checked, so an empty preview file is never fetched again. An
                // IOException is printed and not retried.
                if (!file.exists()) {
                    try {
                        FileDownloader.download(filePath, url)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                }

                pFilterPack
            })
        }

        Futures.transformAsync(filterPackToQueue, job, MoreExecutors.directExecutor())
    }

    // Downloads every asset of the pack in parallel, reporting progress and completion to the listener.
    private fun downloadFilterPackAssets(context: Context, pFilterPackToQueue: FilterPack) {
        val filterPackToQueue = Futures.immediateFuture(pFilterPackToQueue)

        val saveToPath = context.cacheDir.path + "/" + cacheFolderName + "/"

        val job = AsyncFunction<FilterPack, FilterPack> { pFilterPack ->
            executor.submit(Callable {
                // This job returns as soon as every asset is submitted, not when the downloads
                // finish.
                val urls = getAssetUrlList(pFilterPackToQueue)

                val total = urls.size

                for (currAsset in urls.indices) {
                    DownloadExecutor.getInstance().submit(Runnable {
                        val url = urls[currAsset]

                        val parts = url.split("/".toRegex()).toTypedArray()
                        val filePath = saveToPath + parts[parts.size - 1]

                        val file = File(filePath)
                        // Files already present are skipped without a progress report. For
                        // example, with 3 assets of which 1 is cached, onProgress fires only for
                        // the other two, each with total 3.
                        if (!file.exists()) {
                            try {
                                FileDownloader.download(filePath, url)
                                // currAsset is the asset's index in the URL list, not a count of
                                // finished downloads, because downloads can finish in any order.
                                listener?.onProgress(pFilterPack.id, currAsset, total)

                                // Each fresh download re-checks the whole pack, so whichever
                                // download fills the last gap triggers completion.
                                if (isFilterPackCachedLocally(context, pFilterPack)) {
                                    markFilterPackAsDownloaded(pFilterPack)
                                    synchronized(pendingRenteLix) { pendingRenteLix.remove(pFilterPack) }
                                    listener?.onComplete(pFilterPack.id)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                        }
                    })
                }

                pFilterPack
            })
        }

        Futures.transformAsync(filterPackToQueue, job, MoreExecutors.directExecutor())
    }

    /**
     * Returns one filter per set. SHUFFLE_ALL draws a new random index for each set.
     * SHUFFLE_COLUMN draws once for the first set and reuses that index. For sets of sizes 3 and
     * 2, a drawn index of 2 takes element 2 from the first set and nothing from the second.
     * Filters with a null filterUrl are dropped, and with no pack the list is empty.
     */
    fun getSelectedFilters(): ArrayList<Filter> {
        val filterUrls = ArrayList<Filter>()
        if (filterPack != null) {
            val shuffleMode = getShuffleMode()
            var currentIndex = -1
            for (filterSets in filterPack!!.filters) {
                if (!(currentIndex != -1 && shuffleMode != ShuffleMode.SHUFFLE_ALL)) {
                    // floor(random × size) gives 0 to size−1. An empty set gives 0, which the
                    // bounds check below rejects.
                    currentIndex = Math.floor((Math.random() * filterSets.size.toFloat()).toDouble()).toInt()
                }
                if (currentIndex < filterSets.size) {
                    val filter = filterSets[currentIndex]
                    if (filter.filterUrl != null) {
                        filterUrls.add(filter)
                    }
                }
            }
        }

        return filterUrls
    }

    fun observeRenteLix(pContext: Context) {
        // Packs of each emitted state not already known are appended to the lists, which are never cleared.
        faceFilterViewModel.subscribe { faceFilterViewState -> addRenteLix(pContext, faceFilterViewState.renteLix) }
        // The subscription is set up before loading is requested.
        faceFilterViewModel.loadRenteLix()
    }

    /**
     * Queues again the downloads of packs not yet cached, so their filters are ready once the
     * camera runs.
     */
    fun prepare(context: Context) = downloadPendingRenteLix(context)

    fun setFilterPack(pFilterPack: FilterPack) {
        filterPack = pFilterPack
    }

    fun getFilterPack(): FilterPack? = filterPack

    fun getFilterPackId(): String? = filterPack?.id

    /**
     * Compares with FilterPack equality, whereas the rest of the class matches packs by id.
     */
    fun isNotPending(pFilterPack: FilterPack): Boolean = !pendingRenteLix.contains(pFilterPack)

    /**
     * With no pack selected, contains(null) is false, so this returns true.
     */
    fun isFilterPackNotPending(): Boolean = !pendingRenteLix.contains(filterPack)

    companion object {
        // Nullable and shared across instances. Every call site uses ?., so a null listener just
        // skips the reports.
        private var listener: ResourceListener? = null
    }
}
