/*
 * Tests the image-type lookup in the header helper, which asks a list of ImageHeaderParser
 * instances about one stream with an array pool. A stream of the bytes held in png should come
 * back as PNG, and a null stream as UNKNOWN. A parser that reads part of the stream and gives up
 * must not stop the next parser from seeing the full stream.
 */
package com.bumptech.glide.load

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.InputStream

/** The vendored header helper (a_2): image type of a stream, asked of each parser in turn. */
@RunWith(RobolectricTestRunner::class)
class ImageHeaderTypeTest {

    private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 0x0D)

    @Test
    fun aPngStreamIsTypedPngAndANullStreamUnknown() {
        // Passing a null stream does not reach the parser; the result is expected to be UNKNOWN.
        val parsers = listOf<ImageHeaderParser>(DefaultImageHeaderParser())
        assertEquals(ImageHeaderParser.ImageType.PNG, a_2.e(parsers, ByteArrayInputStream(png), LruArrayPool()))
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, a_2.e(parsers, null, LruArrayPool()))
    }

    @Test
    fun theFirstParserWithAnAnswerWinsAndTheStreamIsRewoundForEach() {
        // Delegates every member to DefaultImageHeaderParser except getType. That override
        // consumes four bytes and answers UNKNOWN.
        val blind = object : ImageHeaderParser by DefaultImageHeaderParser() {
            override fun getType(`is`: InputStream): ImageHeaderParser.ImageType {
                `is`.read(ByteArray(4))
                return ImageHeaderParser.ImageType.UNKNOWN
            }
        }
        // The second parser still identifies PNG, so the stream must be back at its start when
        // each parser is asked.
        val type = a_2.e(listOf(blind, DefaultImageHeaderParser()), ByteArrayInputStream(png), LruArrayPool())
        assertEquals(ImageHeaderParser.ImageType.PNG, type)
    }
}
