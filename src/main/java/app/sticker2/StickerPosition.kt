/*
 * Records where a sticker sits as start and end points expressed as fractions of the canvas size,
 * along with its scale, identity and z-order. toSerialized turns these into the media form, and
 * compareTo orders instances by z-order.
 */
package app.sticker2

import app.alerts.model.Media
import app.drawing.tool.StickerItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPointParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPositionParser
import java.io.Serializable

/** Represents the location of a sticker and other data needed for rendering. */
class StickerPosition
constructor(
    pAnimatedStickerTool: StickerItem,
    pZOrder: Short,
    pWidth: Int,
    pHeight: Int
) : Comparable<StickerPosition>, Serializable {

  private val startX: Double
  private val startY: Double

  private val endX: Double
  private val endY: Double

  private val rotation: Double

  private val stickerId: String
  private val packName: String
  private val stickerUrl: String

  private val zOrder: Short

  init {
    val startPoint = pAnimatedStickerTool.getTransformItem().startPoint(pAnimatedStickerTool.getCenter())
    val endPoint = pAnimatedStickerTool.getTransformItem().endPoint(pAnimatedStickerTool.getCenter())

    // Coordinates become fractions of the given size, so x 540 on width 1080 gives 0.5. Because
    // the division is floating-point, a zero width or height gives Infinity or NaN instead of
    // throwing.
    this.startX = startPoint.x.toDouble() / pWidth.toDouble()
    this.startY = startPoint.y.toDouble() / pHeight.toDouble()
    this.endX = endPoint.x.toDouble() / pWidth.toDouble()
    this.endY = endPoint.y.toDouble() / pHeight.toDouble()
    // The field named rotation holds the transform's scale and is written out as scale.
    this.rotation = pAnimatedStickerTool.getTransformItem().scale()

    this.stickerId = pAnimatedStickerTool.stickerID
    this.packName = pAnimatedStickerTool.packName
    this.stickerUrl = pAnimatedStickerTool.stickerUrl
    this.zOrder = pZOrder
  }

  internal fun toSerialized(): Media {
    val serializedStart =
        StickerPointParser.SerializedStickerPoint(
            x = startX.toFloat(),
            y = startY.toFloat(),
        )

    val serializedEnd =
        StickerPointParser.SerializedStickerPoint(
            x = endX.toFloat(),
            y = endY.toFloat(),
        )

    // When packName equals the literal checked here, only the id is sent, in the first id field.
    // For any other pack the id, pack name and URL are sent and that first field is null.
    return StickerPositionParser.SerializedStickerPosition(
        scale = rotation.toFloat(),
        zOrder = zOrder,
        startPoint = serializedStart,
        endPoint = serializedEnd,
        giphyStickerId = if (packName == "Giphy") stickerId else null,
        stickerId = if (packName != "Giphy") stickerId else null,
        packName = if (packName != "Giphy") packName else null,
        stickerUrl = if (packName != "Giphy") stickerUrl else null,
    )
  }

  companion object {}

  // Subtracting the two Short values yields an Int, so the sign gives the order without overflow;
  // z-orders 3 and 5 give -2.
  override fun compareTo(pAnother: StickerPosition) = this.zOrder - pAnother.zOrder
}
