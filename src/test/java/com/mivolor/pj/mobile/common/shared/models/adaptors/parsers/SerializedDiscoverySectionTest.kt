/*
 * Decodes SerializedDiscoverySection with the discovery wrapper parser's own Json settings. The
 * tests check how wire values map to enums, that item data is optional, and which keys are
 * required.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedGallerySectionData
import com.mivolor.pj.mobile.common.shared.models.pojos.DiscoverySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.DiscoverySectionLayout
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SerializedDiscoverySectionTest {

    /**
     * Using the parser's Json instance keeps its decoding settings in the test.
     */
    private val json = DiscoverySectionDataWrapperParser().json

    private fun parse(text: String) = json.decodeFromString(SerializedDiscoverySection.serializer(), text)

    @Test
    fun aDiscoverySectionReadsItsWireNamesAndItsItems() {
        // The wire value "carousel" maps to the banner layout and "community" to the group type.
        // The second item has no data.
        val section = parse("""{"id":"d1","layout":"carousel","type":"community","items":[
            {"id":"e1","type":"community","data":{"type":"community","community":{"id":"g1","name":"Cats"}}},
            {"id":"e2","type":"user"}]}""")

        assertEquals("d1", section.id)
        assertNull(section.name)
        assertEquals(DiscoverySectionLayout.banner, section.layout)
        assertEquals(DiscoverySectionContentType.group, section.type)
        // The data's "community" object is read into the group field of the group gallery data.
        val group = section.items[0].data as SerializedGallerySectionData.SerializedGroupGallerySectionData
        assertEquals("Cats", group.group.name)
        assertNull(section.items[1].data)
    }

    @Test
    fun missingItemsAreEmptyButAMissingLayoutFails() {
        // A section with no "items" key gets an empty list.
        assertEquals(emptyList<Any>(), parse("""{"id":"d2","layout":"small","type":"user"}""").items)

        // Without "layout", decoding throws a SerializationException.
        val failure = runCatching { parse("""{"id":"d3","type":"user"}""") }.exceptionOrNull()
        assertTrue(failure is SerializationException)
    }
}
