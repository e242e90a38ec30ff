/*
 * Coordinates the sticker and drawing layers of an editor. As a ToolListener it gets tool
 * callbacks, records each item in a ToolManager and places it in a working CompositeLayer, the
 * text tool or the animated sticker tool. When the working layer has gathered six stickers it is
 * pushed onto a LayerStack and replaced by an empty one, and updateLayers can pop a stacked layer
 * back to take an item off. drawBackground paints the background image and stacked layers, and
 * draw paints the working layer, texts, animated stickers and overlay on top. Animated sticker
 * masks are downloaded in a coroutine on the given scope and context.
 */
package drawing.controller

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import app.sticker.cache.DownloadResult
import download.FileDownloader
import layer.Action
import layer.Element
import layer.Group
import drawing.Layer
import java.io.File
import java.util.Random
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layers.AnimatedStickerTool
import layers.LayerStack
import layers.TextTool
import layers.ToolManager
import listeners.ToolListener
import logging.DelegatingLogger
import app.alerts.model.Media
import app.stickers.viewmodel.CommonStickersActions
import sticker.TextSticker
import app.drawing.tool.ImageItem
import tools.OverlayItem
import app.drawing.tool.StickerItem
import app.drawing.tool.ToolController
import util.FileCache
import util.Optional

class LayerController(
    pActiveTool: ToolController,
    pContext: Context?,
    private val stickersViewModel: CommonStickersActions,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
) :
    ToolListener,
    Layer {

    private var drawingFinished: Boolean = false
    private var appContext: Context?
    private val activeTool: ToolController
    private val toolManager: ToolManager

    /**
     * The working layer that takes new stickers. It is set in init and only ever replaced by
     * another layer, so the get() calls below need no presence check.
     */
    private var toolsLayer: Optional<CompositeLayer>

    private var overlayLayer: Optional<OverlayItem> = Optional.empty()
    private var backgroundLayer: Optional<ImageItem> = Optional.empty()

    /**
     * Per-kind counters. stickerCount only ever rises, in onStickerAdded, while
     * animatedStickerCount also falls in onAnimatedStickerRemoved.
     */
    private var photoStickerCount: Int = 0
    private var textStickerCount: Int = 0
    private var animatedStickerCount: Int = 0
    private var stickerCount: Int = 0

    val stickerCountTotal: Int
        get() = stickerCount

    /**
     * Counts stickers added to the working layer since it was last pushed or reset. updateLayers
     * sets it to the text count of a popped layer.
     */
    private var pendingCount: Int = 0

    private val layerStack: LayerStack<CompositeLayer> = LayerStack<CompositeLayer>()

    /**
     * Stays true until the first photo sticker after a reset. clearAll sets it back, and so does
     * updateLayers once nothing is left.
     */
    private var fresh: Boolean = true

    private val animatedStickerTool: AnimatedStickerTool =
        AnimatedStickerTool()

    private val textTool: TextTool =
        TextTool()

    init {
        this.appContext = pContext


        this.activeTool = pActiveTool
        this.toolManager = ToolManager(pActiveTool)
        textTool.setContext(pContext)
        toolsLayer = Optional.of<CompositeLayer>(
            CompositeLayer(
                pActiveTool
            )
        )
    }

    fun updateLayers() {
        // An empty working layer (as a mode change leaves it) gives way to the newest stacked
        // layer, which holds the item to take off, and pendingCount restarts from its text count.
        if (toolsLayer.get().getCount() == 0 && layerStack.size() > 0) {
            val lLayer = layerStack.pop()
            toolsLayer = Optional.of<CompositeLayer>(lLayer.get())
            pendingCount = toolsLayer.get().getTexts().size
        }

        // The tool manager's current item is taken out of the working layer and out of both tools.
        val lCurrent = toolManager.current()
        if (lCurrent.isPresent()) {
            val d = lCurrent.get()
            toolsLayer.get().removeFromAll(d)
            animatedStickerTool.removeItem(d)
            textTool.removeItem(d)
        }

        // Once both the working layer and the stack are empty, fresh is restored so the next photo
        // sticker keeps its own transform.
        if (!fresh && toolsLayer.get().getCount() == 0 && layerStack.size() == 0) {
            fresh = true
        }
    }

    fun drawBackground(pCanvas: Canvas) {
        if (backgroundLayer.isPresent()) {
            // Fits the background's width to the canvas. Bounds ending at 500 on a 1000-pixel-wide
            // canvas give a scale of 2.
            val lX = pCanvas.width.toFloat() / backgroundLayer.get().getBounds().right
            backgroundLayer.get().drawScene(
                pCanvas,
                1f * lX
            )
        }
        layerStack.draw(pCanvas)
    }

    fun setBackgroundPath(context: Context, path: String) {
        backgroundLayer = Optional.of(ImageItem(context, path))
    }


    /**
     * The per-kind counters are not reset here; only pendingCount and fresh restart.
     */
    fun clearAll() {
        layerStack.clear()
        animatedStickerTool.clear()
        textTool.clear()
        toolsLayer.get().clear()
        toolManager.clear()
        pendingCount = 0
        fresh = true
    }

    override fun addAnimatedStickerTool(pAnimatedStickerTool: StickerItem): Boolean {
        // The count rises before the mask is fetched, so it also includes stickers whose download
        // later fails.
        animatedStickerCount++
        val lCategory = pAnimatedStickerTool.getName()
        val lKey = pAnimatedStickerTool.getKey()
        // The mask lookup and download run in the coroutine, and addItem below does not wait for
        // them. Any failure is only logged.
        scope.launch(context) {
            try {
                // Giphy stickers are looked up by key alone; every other category is passed to
                // getStickerUrl together with the key.
                val lPath = if (lCategory == "Giphy") {
                    stickersViewModel.getGiphyUrl(lKey)
                } else {
                    stickersViewModel.getStickerUrl(
                        lCategory,
                        lKey
                    )
                }
                animatedStickerTool.addMask(
                    DownloadResult(
                        downloadMask(lPath)
                    ), lCategory, lKey
                )
            } catch (e: Throwable) {
                DelegatingLogger.log("ERROR GETTING MASK " + e.message)
            }
        }
        toolManager.register(pAnimatedStickerTool)
        return animatedStickerTool.addItem(pAnimatedStickerTool)
    }

    /**
     * For a URL ending in cat.webp, the path given to FileCache is
     * cacheDir/masks/cat.webp/.cat.webp. A null appContext makes the !! throw, and the launching
     * coroutine's catch logs it.
     */
    private fun downloadMask(pUrl: String): File {
        val lName = lastPathSegment(
            pUrl
        )
        val lFilePath = appContext!!.cacheDir.path + "/masks/" + lName + "/"
        return FileDownloader.downloadURLAndSaveToFile(
            FileCache.get().path(
                lFilePath + "." + lName
            ), pUrl
        )
    }

    /**
     * Returns the text after the last slash, or the whole string if there is no slash.
     */
    private fun lastPathSegment(pUrl: String): String {
        val lSegments = Regex(
            "/"
        ).split(pUrl)
        return lSegments[lSegments.size - 1]
    }

    /**
     * Unlike draw, this scaled pass leaves out the animated stickers.
     */
    override fun drawOnCanvas(pCanvas: Canvas, pDrawingMargin: Float) {
        toolsLayer.get().drawScene(pCanvas, pDrawingMargin)
        textTool.drawOnCanvas(pCanvas, pDrawingMargin)
        if (overlayLayer.isPresent()) {
            overlayLayer.get().draw(
                pCanvas
            )
        }
    }

    override fun draw(pCanvas: Canvas) {
        toolsLayer.get().draw(pCanvas)
        textTool.draw(pCanvas)
        animatedStickerTool.draw(pCanvas)
        if (overlayLayer.isPresent()) {
            overlayLayer.get().draw(
                pCanvas
            )
        }
    }

    /**
     * Picks the ImageItem instances out of every item registered with the tool manager, whichever
     * layer holds them.
     */
    fun getBackgroundStickers(): HashSet<ImageItem> {
        val lImageStickers = HashSet<ImageItem>()
        toolManager.items().forEach {
            if (it is ImageItem) {
                lImageStickers.add(it)
            }
        }
        return lImageStickers
    }

    /**
     * Gives the element to both tools' updateItem and adds it back to every list of the working
     * layer, the reverse of the removeFromAll step in updateLayers.
     */
    fun removeSticker(pJcItem: Element) {
        textTool.updateItem(pJcItem)
        animatedStickerTool.updateItem(pJcItem)
        toolsLayer.get().addToAll(pJcItem)
    }

    /**
     * The tool manager sees each event first, but only the working layer's result tells whether
     * the event was consumed.
     */
    override fun onTouchEvent(pEvent: MotionEvent): Boolean {
        toolManager.onTouch(pEvent)
        return toolsLayer.get().onTouch(pEvent)
    }

    fun drawBackgroundAndStickers(pCanvas: Canvas, pScale: Float) {
        if (backgroundLayer.isPresent()) {
            val lX = pCanvas.width.toFloat() / backgroundLayer.get().getBounds().right
            backgroundLayer.get().drawScene(
                pCanvas,
                1f * lX
            )
        }
        // Stacked layers and texts use pScale, while the background is still fitted to the canvas
        // width.
        layerStack.drawOnCanvas(pCanvas, pScale)
        textTool.drawOnCanvas(pCanvas, pScale)
    }

    fun drawOverlay(pCanvas: Canvas, pScale: Float, pAlpha: Int) {
        if (overlayLayer.isPresent()) {
            // The overlay is scaled the same way as the background: canvas width divided by the
            // overlay's right edge.
            val lX = pCanvas.width.toFloat() / overlayLayer.get().getBounds().right
            overlayLayer.get().setAlpha(pAlpha)
            overlayLayer.get().drawOnCanvas(
                pCanvas,
                lX
            )
        }
    }

    /**
     * An empty working layer is never pushed, so every stacked layer holds items. The new working
     * layer uses the same activeTool.
     */
    fun pushToolsLayer() {
        if (toolsLayer.get().getCount() > 0) {
            layerStack.push(toolsLayer.get())
            toolsLayer = Optional.of<CompositeLayer>(
                CompositeLayer(
                    activeTool
                )
            )
        }
    }

    fun setBackgroundBitmap(context: Context, pBackgroundBitmap: Bitmap) {
        backgroundLayer = Optional.of(ImageItem(context, pBackgroundBitmap))
    }

    /**
     * Only texts in the working layer are disabled; the animated sticker tool is switched off as a
     * whole.
     */
    fun disableEditing() {
        this.toolsLayer.get().disableTexts()
        this.animatedStickerTool.setEnabled(false)
    }

    fun enableEditing() {
        this.toolsLayer.get().enableTexts()
        this.animatedStickerTool.setEnabled(true)
    }

    /**
     * With pendingCount starting at 0, the sixth sticker brings it to 6 and triggers the push. The
     * push happens before this sticker is registered and before removeItem runs on the new working
     * layer.
     */
    override fun onStickerAdded(pStickerTool: Element) {
        stickerCount++
        pendingCount++
        // After more than five stickers the current tools layer is moved onto the stack
        if (pendingCount > 5) {
            pushToolsLayer()
            pendingCount = 0
        }
        toolManager.register(pStickerTool)
        toolsLayer.get().removeItem(pStickerTool)
    }

    fun onAnimatedStickerRemoved(pAnimatedStickerTool: StickerItem) {
        animatedStickerCount--
        toolManager.removeItem(pAnimatedStickerTool)
        animatedStickerTool.removeItem(pAnimatedStickerTool)
    }

    override fun onState(pITextTool: TextSticker): Boolean {
        toolManager.register(pITextTool)
        return textTool.addItem(pITextTool)
    }

    fun removeText(pTextTool: TextSticker) {
        toolManager.removeItem(pTextTool)
        textTool.removeItem(pTextTool)
    }

    /**
     * isPhoto decides whether the photo or the text counter rises, and it is passed on to
     * addSticker.
     */
    override fun onPhotoStickerAdded(pPhotoStickerTool: Element, isPhoto: Boolean) {
        if (isPhoto) {
            photoStickerCount++
        } else {
            textStickerCount++
        }
        toolManager.register(pPhotoStickerTool)
        toolsLayer.get().addSticker(pPhotoStickerTool, isPhoto)
        // Only the first photo sticker after a reset keeps its transform. Each later one gets a
        // rotation of 0 to 29 degrees and a scale of 0.9 (90%).
        if (fresh) {
            fresh = false
        } else {
            pPhotoStickerTool.getTransform()
                .setRotation(Random().nextInt(30).toFloat())

            pPhotoStickerTool.getTransform()
                .setScale(0.9f)
        }
    }

    override fun setEnabled(enabled: Boolean) {

    }

    override fun onDrawingToolAdded(pJcDrawingTool: Group) {

    }

    override fun onDrawingFinished(pJcDrawingTool: Action) {
        this.drawingFinished = true
    }

    val animatedCount: Int
        get() = animatedStickerCount

    val photoCount: Int
        get() = photoStickerCount

    fun hasStackedLayers(): Boolean {
        return layerStack.hasItems()
    }

    val currentToolsLayer: CompositeLayer
        get() = toolsLayer.get()



    /**
     * Only the working layer's stickers are checked; stacked layers are not.
     */
    fun hasToolItems(): Boolean {
        return !toolsLayer.get().getStickers().isEmpty()
    }

    val animatedItemsReversed: MutableList<Element?>
        get() = animatedStickerTool.itemsReversed

    fun getAnimatedStickerPositions(pWidth: Int, pHeight: Int): HashSet<Media> {
        return animatedStickerTool.getPositions(
            pWidth,
            pHeight
        )
    }

    fun getToolManager(): ToolManager {
        return toolManager
    }

    fun getTextItemsReversed(): List<Element?> {
        return textTool.itemsReversed
    }

    val textCount: Int
        get() = textStickerCount

    fun disableLayerStack() {
        layerStack.setEnabled(false)
    }

    fun freezeLayerStack() {
        layerStack.setEnabled(false)
    }

    /**
     * Re-enables stickers of the working layer only.
     */
    fun refreshToolsLayer() {
        toolsLayer.get().enableStickers()
    }

    /**
     * Uses the tool manager's registry, so items that now sit in stacked layers count too.
     */
    fun hasPendingTools(): Boolean {
        return toolManager.count() > 0
    }

    companion object {
        const val MAX_ITEMS: Int = 8
    }
}
