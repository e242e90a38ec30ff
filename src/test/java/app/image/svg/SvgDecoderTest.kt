/*
 * Feeds SVG text through an okio Buffer wrapped in a coil ImageSource, either into SvgDecoder
 * directly or into its factory. Decoding runs in runBlocking because decode is a suspend function.
 * The factory is checked on SourceResults that differ only in content and MIME type.
 */
package app.image.svg

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.test.core.app.ApplicationProvider
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * SVG badges are rasterized at the document's own size when the request asks for the original
 * size; the factory takes only SVG sources.
 */
@RunWith(RobolectricTestRunner::class)
class SvgDecoderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The document's width and height attributes, 10 by 20, are the sizes the decoded bitmap must
     * have.
     */
    private val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="10" height="20"><rect width="10" height="20" fill="#ff0000"/></svg>"""

    /**
     * Each call makes a fresh in-memory source, so a test never reads a buffer another test has
     * consumed.
     */
    private fun source(text: String) = ImageSource(Buffer().writeUtf8(text), context)

    @Test
    fun decodesAtTheDocumentSize() {
        // The third constructor argument is true in this test.
        val result = runBlocking { SvgDecoder(source(svg), Options(context), true).decode() }

        val bitmap = (result.drawable as BitmapDrawable).bitmap
        assertEquals(10, bitmap.width)
        assertEquals(20, bitmap.height)
        // The result is reported as sampled even though the bitmap comes out at the document's own
        // size.
        assertTrue(result.isSampled)
    }

    @Test
    fun theFactoryTakesSvgByMimeTypeOrContentOnly() {
        val factory = SvgDecoder.SvgDecoderFactory()
        val loader = coil.ImageLoader(context)

        // The SVG MIME type alone is enough to accept the source, even though "<x/>" is not an SVG
        // document.
        assertNotNull(factory.create(SourceResult(source("<x/>"), "image/svg+xml", DataSource.NETWORK), Options(context), loader))
        // With no MIME type, the content itself is recognized as SVG.
        assertNotNull(factory.create(SourceResult(source(svg), null, DataSource.NETWORK), Options(context), loader))
        // A GIF header under a GIF MIME type gets no decoder.
        assertNull(factory.create(SourceResult(source("GIF89a"), "image/gif", DataSource.NETWORK), Options(context), loader))
    }
}
