package app.filter

import android.graphics.BitmapFactory
import app.di.ServiceEndpoint
import app.network2.KtorConnection
import app.reducer.ItemsReducer
import app.rentelix.RenteLixUseCase
import app.state2.MainState
import backend.BackendRule
import calendar.CalendarUtils
import callback.ResourceListener
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix.RenteLixWrapperParser
import dalradex.RenteLixRepositoryImpl
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import redux.Reducer
import redux.ReduxStore
import app.stickers.diff.StateDiffer
import rentelix.CommonRenteLixViewModel

/**
 * The camera's filter packs, listed through FilterPackManager from the backend stand-in's /renteLix;
 * a pack whose files are not all cached is fetched through FileDownloader from the URLs it names.
 */
@RunWith(RobolectricTestRunner::class)
class FilterPackManagerTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun listedPacksAreDownloadedUnlessEveryFileIsCached() {
        val context = RuntimeEnvironment.getApplication()
        // The "frames" pack's one filter file is already in the cache; "party"'s are not.
        File(context.cacheDir, "filterAssetCache/gold.png").apply { parentFile!!.mkdirs(); writeText("png") }
        // The reducer passes every action to ItemsReducer for the renteLixState slice and copies
        // the rest of MainState unchanged, so only that slice moves during the test.
        val store = ReduxStore(
            MainState(),
            Reducer<MainState, MainState> { c ->
                { state, action -> state.copy(renteLixState = ItemsReducer().reduce(c)(state.renteLixState, action)) }
            },
            StateDiffer()
        )
        // A fixed clock (day 1, month 1, one fixed epoch time, zero durations) keeps the view
        // model's date logic independent of when the test runs.
        val clock = object : CalendarUtils {
            override fun getDayOfMonth() = 1
            override fun getCurrentTimeMillis() = 1_700_000_000_000L
            override val month = 1
            override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
        }
        // The request goes over real HTTP through OkHttp, with its work on Dispatchers.IO, which
        // is why the checks below wait instead of asserting straight after observeRenteLix.
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.Api(), emptyList(), OkHttp.create(), null, null)
        // With the Unconfined scope and dispatcher, the view model's coroutines start on the
        // calling thread. The repository wraps the use case, the connection and the rentelix
        // parser.
        val viewModel = CommonRenteLixViewModel(
            store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined,
            RenteLixRepositoryImpl(RenteLixUseCase(connection, RenteLixWrapperParser())), clock
        )
        val manager = FilterPackManager(viewModel)
        // Copy-on-write lists let the polling loops read these while listener callbacks append to
        // them.
        val completed = java.util.concurrent.CopyOnWriteArrayList<String>()
        val fetched = java.util.concurrent.CopyOnWriteArrayList<String>()
        manager.setListener(object : ResourceListener {
            override fun onComplete(key: String) { completed += key }
            // Each progress report is stored as "key loaded/total", for example "party 0/2".
            override fun onProgress(key: String, loaded: Int, total: Int) { fetched += "$key $loaded/$total" }
        })

        manager.observeRenteLix(context)
        val deadline = System.currentTimeMillis() + 10_000
        // The deadline is shared with the later wait, so both waits together get 10 seconds at
        // most.
        while (manager.filterPackSelectionModels.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val models = manager.filterPackSelectionModels.toList()
        // The order follows the listing: "party" first, then "frames".
        assertEquals(listOf("party", "frames"), models.map { it.filterPack!!.id })
        // "frames" counts as downloaded at once; "party"'s two files are fetched, then it is complete.
        assertTrue(models[1].isDownloaded && manager.isNotPending(models[1].filterPack!!))
        // The loop waits for both conditions because completion and the second progress report can
        // arrive in either order. distinct() ignores repeated reports.
        while (("party" !in completed || fetched.distinct().size < 2) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Sorting makes the check independent of report order. The expected reports stop at 1/2,
        // and the end of the pack shows up as the onComplete entry checked next.
        assertEquals(listOf("party 0/2", "party 1/2"), fetched.distinct().sorted())
        // "frames" never appears here, because it needed no download.
        assertEquals(listOf("party"), completed.distinct())
        assertTrue(models[0].isDownloaded && manager.isNotPending(models[0].filterPack!!))
        val cache = File(context.cacheDir, "filterAssetCache")
        // Decoding to a non-null bitmap shows these are real image files, not text placeholders
        // like gold.png.
        assertTrue(listOf("hat.png", "glasses.png").all { BitmapFactory.decodeFile(File(cache, it).path) != null })
        // The cached file still holds its text, so it was neither fetched again nor overwritten.
        assertEquals("png", File(cache, "gold.png").readText())
    }
}
