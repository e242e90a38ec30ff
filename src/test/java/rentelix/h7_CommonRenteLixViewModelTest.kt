/*
 * Tests CommonRenteLixViewModel with a store whose only reduced slice is renteLixState. A fake
 * RenteLixApi sits behind the real RenteLixRepositoryImpl, and the clock is fixed at 100. The api
 * returns four proxy packs, or throws failure when it is set. Loading runs on
 * Dispatchers.Unconfined, so the state is final when loadRenteLix returns.
 */
package rentelix

import app.filter.FilterPack
import app.reducer.ItemsReducer
import app.rentelix.RenteLixApi
import app.state2.MainState
import calendar.CalendarUtils
import dalradex.RenteLixRepositoryImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import models.FilterPacksWrapperData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Filter packs: only packs whose window holds the current time (bounds excluded) are offered. */
@RunWith(RobolectricTestRunner::class)
class CommonRenteLixViewModelTest {

    /**
     * A proxy pack with identity equals, a hashCode from its id, and start and end dates that may
     * be null.
     */
    private fun pack(id: String, start: Long?, end: Long?) =
        Proxy.newProxyInstance(FilterPack::class.java.classLoader, arrayOf(FilterPack::class.java)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> id.hashCode()
                "toString", "getId" -> id
                "getStartDate" -> start
                "getEndDate" -> end
                else -> null
            }
        } as FilterPack

    /**
     * No bounds, so it is always kept.
     */
    private val open = pack("open", null, null)
    /**
     * 50 < 100 < 150, so it is kept.
     */
    private val current = pack("current", 50L, 150L)
    /**
     * Its start equals the clock's 100, so it is left out.
     */
    private val startsNow = pack("startsNow", 100L, 200L)
    /**
     * Its end equals 100, so it is left out.
     */
    private val ended = pack("ended", 10L, 100L)
    private var failure: Throwable? = null
    private val api = object : RenteLixApi {
        override suspend fun execute(input: Unit): FilterPacksWrapperData {
            failure?.let { throw it }
            return object : FilterPacksWrapperData {
                override val renteLix = listOf(open, current, startsNow, ended)
            }
        }
    }
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 100L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }
    // The filter packs' slice as RootReducer reduces it.
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { context ->
            { state, action -> state.copy(renteLixState = ItemsReducer().reduce(context)(state.renteLixState, action)) }
        },
        StateDelta { _, _ -> emptyList() }
    )
    private val viewModel = CommonRenteLixViewModel(
        store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, RenteLixRepositoryImpl(api), clock
    )

    @Test
    fun packsOutsideTheirWindowAreLeftOut() {
        viewModel.loadRenteLix()

        // Only open and current remain, in the order the api returned them.
        assertEquals(listOf(open, current), store.current.renteLixState.renteLix)
        assertFalse(store.current.renteLixState.isLoading)
    }

    @Test
    fun aFailedFetchEndsAsAnErrorWithNoPacks() {
        failure = IllegalStateException("down")

        viewModel.loadRenteLix()

        assertTrue(store.current.renteLixState.renteLix.isEmpty())
        // The error holds the thrown exception itself.
        assertEquals(failure, store.current.renteLixState.error)
    }
}
