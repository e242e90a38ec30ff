/*
 * Fetches the camera's filter packs over a real Ktor connection on OkHttp and parses them with
 * RenteLixWrapperParser. It then checks pack order and ids, the anchor point of each filter
 * column, the default placement and the pack metadata.
 */
package app.rentelix

import app.di.ApiFactory
import app.di.ServiceEndpoint
import app.network2.KtorConnection
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix.RenteLixWrapperParser
import com.mivolor.pj.mobile.common.shared.models.enums.FilterPackAnchorPoint
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The camera's filter packs from the backend stand-in, through ApiFactory's RenteLix API and the app's parser. */
@RunWith(RobolectricTestRunner::class)
class BackendRenteLixTest {

    /**
     * As a JUnit rule, BackendRule is set up again for each test.
     */
    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun filterPacksAreReadWithTheirFiltersPlacement() = runBlocking {
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.Api(), emptyList(), OkHttp.create(), null, null)
        // The API takes no input, so it is executed with Unit; renteLix on the result is the list
        // of packs.
        val packs = ApiFactory.createRenteLixApi(connection, RenteLixWrapperParser()).execute(Unit).renteLix

        assertEquals(listOf("party", "frames"), packs.map { it.id })
        val party = packs.first()
        // Each pack's filters are a list of columns, and each column is a list of filters: "party"
        // has two columns of one filter each.
        assertEquals(listOf(listOf(FilterPackAnchorPoint.MidEye), listOf(FilterPackAnchorPoint.BothEyes)),
            party.filters.map { column -> column.map { it.metadata.anchorPoint } })
        val frame = packs.last().filters.single().single().metadata
        // placement left out of the JSON takes the parser's defaults
        assertEquals(listOf(FilterPackAnchorPoint.Frame, 0.0, 1.0), listOf(frame.anchorPoint, frame.offsetX, frame.scaleFactor))
        // The last pack's shuffleMode is 1, it is sponsored, and its endDate is read as epoch
        // milliseconds in a Long.
        assertEquals(Triple(1, true, 1_900_000_000_000L), Triple(packs.last().metadata.shuffleMode, packs.last().metadata.sponsored, packs.last().endDate))
    }
}
