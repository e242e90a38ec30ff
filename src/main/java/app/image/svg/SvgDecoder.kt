/*
 * Rasterises SVG sources into bitmap drawables for the Coil image loader. The nested factory
 * claims a source when its MIME type or content looks like SVG, then builds a decoder carrying its
 * view-box flag. Decode parses the document and picks an intrinsic size. It fits that size to the
 * requested size and scale, stretches the document over a bitmap of that size and draws it,
 * applying any CSS parameter.
 */
package app.image.svg

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.createBitmap
import coil.ImageLoader
import coil.fetch.SourceResult
import coil.request.Options
import coil.request.css as cssStyle
import coil.size.Scale
import coil.size.isOriginal
import coil.decode.DecodeResult
import coil.decode.DecodeUtils as VersionInfoEntry
import coil.decode.Decoder as ImageDecoder
import coil.decode.ImageSource
import coil.decode.isSvg as isSvgSource
import app.image.util.toBitmapConfig
import app.image.util.toPx
import kotlinx.coroutines.runInterruptible
import mathutil.roundFloatToInt
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

class SvgDecoder(
    private val source: ImageSource,
    private val options: Options,
    val useViewBoundsAsIntrinsicSize: Boolean
) : ImageDecoder {

    /**
     * Parsing and drawing block the thread, so they run in runInterruptible, where cancelling the
     * coroutine interrupts the work.
     */
    override suspend fun decode(): DecodeResult = runInterruptible {
        val svg = source.source().use { SVG.getFromInputStream(it.inputStream()) }

        // Use the view box as intrinsic size if requested and declared, otherwise the document size.
        val viewBox = svg.getDocumentViewBox()
        val intrinsicWidth: Float
        val intrinsicHeight: Float
        // The view box is used only when the flag is set and the SVG declares one; document sizes
        // that are not positive count as missing below.
        if (useViewBoundsAsIntrinsicSize && viewBox != null) {
            intrinsicWidth = viewBox.width()
            intrinsicHeight = viewBox.height()
        } else {
            intrinsicWidth = svg.getDocumentWidth()
            intrinsicHeight = svg.getDocumentHeight()
        }
        val (dstWidth, dstHeight) = computeSize(intrinsicWidth, intrinsicHeight, options.scale)

        // If `intrinsicWidth` and `intrinsicHeight` are provided use them to calculate the scale for
        // `dstWidth` and `dstHeight`.
        val (width, height) = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            // computeSizeMultiplier takes the larger width/height ratio for FILL and the smaller
            // for FIT. For example, a 100x50 SVG into 400x400 gives 4 (400x200) under FIT and 8
            // (800x400) under FILL, and the products are truncated.
            val dstScale = VersionInfoEntry.computeSizeMultiplier(
                intrinsicWidth,
                intrinsicHeight,
                dstWidth,
                dstHeight,
                options.scale
            )
            (dstScale * intrinsicWidth).toInt() to (dstScale * intrinsicHeight).toInt()
        } else {
            dstWidth.roundFloatToInt() to dstHeight.roundFloatToInt()
        }

        // If the SVG doesn't declare a view box, set it to its intrinsic size.
        if (viewBox == null && intrinsicWidth > 0 && intrinsicHeight > 0) {
            svg.setDocumentViewBox(0f, 0f, intrinsicWidth, intrinsicHeight)
        }
        svg.setDocumentWidth("100%")
        svg.setDocumentHeight("100%")

        val bitmap = createBitmap(
            width = width,
            height = height,
            config = options.config.toBitmapConfig()
        )

        // RenderOptions is built only when a CSS parameter is present; otherwise null is passed to
        // the renderer.
        val cssStyle = options.parameters.cssStyle()?.let { RenderOptions().css(it) }
        svg.renderToCanvas(Canvas(bitmap), cssStyle)

        val resources = options.context.resources
        DecodeResult(BitmapDrawable(resources, bitmap), isSampled = true)
    }

    /**
     * For an original-size request, missing or non-positive dimensions fall back to DEFAULT_SIZE,
     * so 0x0 becomes 512x512. Otherwise each requested dimension is converted to pixels by toPx
     * with the scale.
     */
    private fun computeSize(width: Float, height: Float, scale: Scale): Pair<Float, Float> {
        return if (options.size.isOriginal) {
            (width.takeIf { it > 0 } ?: DEFAULT_SIZE) to (height.takeIf { it > 0 } ?: DEFAULT_SIZE)
        } else {
            options.size.let { size ->
                size.width.toPx(scale) to size.height.toPx(scale)
            }
        }
    }

    class SvgDecoderFactory(
        private val useViewBoundsAsIntrinsicSize: Boolean = true
    ) : ImageDecoder.Factory {

        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): ImageDecoder? {
            // Returning null leaves the source to other decoder factories.
            if (!isSvg(result)) return null
            return SvgDecoder(result.source, options, useViewBoundsAsIntrinsicSize)
        }

        /**
         * Checks the declared MIME type first, then falls back to inspecting the source content.
         */
        private fun isSvg(result: SourceResult) = result.mimeType == "image/svg+xml"
            || VersionInfoEntry.isSvgSource(result.source.source())

        /**
         * Equality and hash depend only on the view-box flag, so factories with the same setting
         * compare equal.
         */
        override fun equals(other: Any?) = other is SvgDecoderFactory && useViewBoundsAsIntrinsicSize == other.useViewBoundsAsIntrinsicSize

        override fun hashCode() = useViewBoundsAsIntrinsicSize.hashCode()
    }

    companion object {
        private const val DEFAULT_SIZE = 512f
    }
}
