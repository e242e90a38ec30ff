/*
 * Draws filter images anchored to faces over the camera preview, for each face that FaceManager
 * tracks. loadFilterBitmaps decodes the current pack's selected filters from the app cache into
 * index-aligned lists of filters, bitmaps and matrices. For every tracked face and every filter,
 * onDraw builds a transform from the face's smoothed landmarks and draws the bitmap. onMeasure
 * fits the view to the parent's width with the rotated preview aspect ratio, and each layout
 * re-mirrors the view for the front camera and reloads the bitmaps.
 */
package com.jalromex.popjam.ui.custom_views.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Camera
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import app.camera.CameraSource.INSTANCE as CameraSource
import app.core.FaceTracker
import app.core.SmoothedPoint
import app.filter.FilterPackManager
import com.mivolor.pj.mobile.common.shared.models.enums.FilterPackAnchorPoint
import com.jalromex.popjam.BaseApplication
import com.jalromex.popjam.managers.singletons.FaceManager.INSTANCE as FaceManager
import com.jalromex.popjam.server.requests.eventing.Eventing
import com.google.common.base.Optional
import models.Filter

class FilterView : View {

    private var session: FilterPackManager? = null

    /**
     * When set, the next drawn face logs one filter impression event and clears the flag.
     */
    private var initialImpression = false

    /**
     * filters, matrices and bitmaps are index-aligned, so entry j of each belongs to the same
     * filter; loadFilterBitmaps replaces all three together.
     */
    private var filters: MutableList<Filter> = mutableListOf()
    private var matrices = mutableListOf<Matrix>()
    private var bitmaps = mutableListOf<Bitmap>()
    private val paint = Paint()

    /**
     * Absent until setParentSize is called; until then onMeasure falls back to default measuring.
     */
    private var parentRect = Optional.absent<Rect>()

    /**
     * Ratio of the parent width to the rotated preview width from the last custom measurement; it
     * stays 1 before that.
     */
    var scaleValue: Float = 1f
        private set

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initSession()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateFlipAndFilters()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        session?.getFilterPack() ?: return
        // Nothing is drawn while the pack is still pending or when no bitmaps were loaded.
        if (!(session?.isFilterPackNotPending() ?: false) || bitmaps.isEmpty()) {
            return
        }

        for (i in 0 until FaceManager.getFaceCount()) {
            if (initialImpression) {
                initialImpression = false

                val didFrontCamera = Camera.CameraInfo.CAMERA_FACING_FRONT == CameraSource.getFacing()
                session?.getFilterPack()?.let { filter ->
                    Eventing.filterImpression(filter.id, filter.packName, filter.name, filter.category,
                                              filter.price ?: 0L, filter.metadata.style, FaceManager.getFaceCount() > 0, didFrontCamera)
                }
            }
            drawFace(i, canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val previewSize = CameraSource.getPreviewSize()

        if (!parentRect.isPresent() || previewSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Preview width and height are swapped. A 1920x1080 preview becomes 1080 wide and 1920
        // tall, so a 720-pixel-wide parent gives a factor of 720/1080 ≈ 0.667 and a measured size
        // of 720x1280.
        val width = previewSize.height
        val height = previewSize.width
        val factor = parentRect.get().width() / width.toFloat()
        setMeasuredDimension((width * factor).toInt(), (height * factor).toInt())
        scaleValue = factor
    }

    /**
     * Mirrors the whole view around its centre for the front camera, so overlays follow the
     * mirrored front-camera image.
     */
    fun setFlipDirection(pFacing: Int) {
        pivotX = (width / 2.0f)
        scaleX = if (pFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) -1f else 1f
    }

    /**
     * Slots without a face are skipped. Angle and centres are smoothed once per face, before any
     * filter is placed. BothEyes draws the same bitmap twice with one matrix, once at the RightEye
     * anchor and once mirrored (flip -1) at the LeftEye anchor. An exception in one filter skips
     * only that filter for this face.
     */
    private fun drawFace(i: Int, canvas: Canvas) {
        val smoothedFace = FaceManager.getFaces()[i]
        if (!smoothedFace.hasFace()) {
            return
        }
        smoothedFace.updateAngle()
        smoothedFace.smoothCentres()

        for (j in 0 until filters.size) {
            val pos = filters[j].metadata.anchorPoint
            try {
                if (pos == FilterPackAnchorPoint.BothEyes) {
                    computeFilterMatrix(matrices[j], bitmaps[j], filters[j], FilterPackAnchorPoint.RightEye, false, smoothedFace)
                    canvas.drawBitmap(bitmaps[j], matrices[j], paint)
                    computeFilterMatrix(matrices[j], bitmaps[j], filters[j], FilterPackAnchorPoint.LeftEye, true, smoothedFace)
                    canvas.drawBitmap(bitmaps[j], matrices[j], paint)
                } else {
                    computeFilterMatrix(matrices[j], bitmaps[j], filters[j], pos, false, smoothedFace)
                    canvas.drawBitmap(bitmaps[j], matrices[j], paint)
                }
            }
            catch (e: Exception) {}
        }
    }

    /**
     * Scale makes the bitmap as wide as the eye distance times scaleFactor: eye distance 100,
     * scaleFactor 1.5 and a 300-wide bitmap give scale 0.5. The offsets are fractions of the
     * bitmap size, so offsetX 0.5 on that bitmap gives dX = 0.5 × 300 × 0.5 = 75.
     */
    private fun computeFilterMatrix(matrix: Matrix, bitmap: Bitmap, filter: Filter, pos: FilterPackAnchorPoint?, isLeft: Boolean, smoothedFace: FaceTracker) {
        val flip = if (isLeft) {
            -1f
        } else {
            1f
        }
        val distanceBetweenEyes = smoothedFace.getDistance()
        val scale = (distanceBetweenEyes * filter.metadata.scaleFactor).toFloat() / bitmap.width
        val dX = (scale * bitmap.width * filter.metadata.offsetX).toFloat()
        val dY = (scale * bitmap.height * filter.metadata.offsetY).toFloat()
        var point: SmoothedPoint = smoothedFace.getEyeCentre()
        val xTranslate: Float
        val yTranslate: Float
        val xScale: Float
        var isFrame = false

        // The LeftEye and RightEye anchors read the tracker's opposite eye. Any other anchor,
        // including null, keeps the eye centre.
        when (pos) {
            FilterPackAnchorPoint.LeftEye -> point = smoothedFace.getRightEye()
            FilterPackAnchorPoint.RightEye -> point = smoothedFace.getLeftEye()
            FilterPackAnchorPoint.MidEye -> point = smoothedFace.getEyeCentre()
            FilterPackAnchorPoint.Nose -> point = smoothedFace.getNose()
            FilterPackAnchorPoint.Mouth -> point = smoothedFace.getMouthCentre()
            FilterPackAnchorPoint.Frame -> isFrame = true
            else -> {}
        }

        val viewWidth = width.toFloat()
        // Frame filters ignore the face: they are scaled to the view width and shifted up by the
        // view's top. For the front camera, the negative x scale mirrors the image and translating
        // by the view width moves it back into view.
        if (isFrame) {
            val frameScale = viewWidth / bitmap.width.toFloat()
            if (CameraSource.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                xScale = frameScale * -1
                matrix.setScale(xScale, frameScale)
                matrix.postTranslate(viewWidth, -1 * top.toFloat())
            } else {
                matrix.setScale(frameScale, frameScale)
                matrix.postTranslate(0f, -1 * top.toFloat())
            }
        } else {
            // Only the horizontal scale is mirrored; the vertical scale stays unflipped
            if (CameraSource.getFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // For the front camera the x scale is negated on top of the eye flip, and the x
                // offset is added instead of subtracted.
                xScale = scale * flip * -1
                xTranslate = point.getX() + dX * flip
            } else {
                xScale = scale * flip
                xTranslate = point.getX() - dX * flip
            }
            yTranslate = point.getY() - dY
            matrix.setScale(xScale, scale)
            matrix.postTranslate(xTranslate, yTranslate)
            // The rotation by the negated face angle is applied first, in bitmap coordinates,
            // about the offset point, so the filter turns around its anchor.
            matrix.preRotate(smoothedFace.getAngle() * -1, (bitmap.width * filter.metadata.offsetX).toFloat(), (bitmap.height * filter.metadata.offsetY).toFloat())
        }
    }

    private fun fileNameFromUrl(pUrl: String): String? {
        val toParse = Uri.parse(pUrl)
        return toParse.lastPathSegment
    }

    private fun updateFlipAndFilters() {
        setFlipDirection(CameraSource.getFacing())
        loadFilterBitmaps()
        invalidate()
    }

    private fun initSession() {
        session = BaseApplication.getInstance()?.appStartup
    }

    fun refresh() {
        initSession()
        invalidate()
    }

    fun fadeIn() {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 100
        startAnimation(animation)
    }

    /**
     * If there is no session, pack or selection, it returns and keeps the previous lists. Each
     * bitmap is read as ARGB_8888 from cacheDir/cacheFolderName/ followed by the last path segment
     * of the filter URL.
     */
    fun loadFilterBitmaps() {
        session?.getFilterPack() ?: return
        val selectedFilters = session?.getSelectedFilters() ?: return
        filters = selectedFilters
        matrices = mutableListOf()
        bitmaps = mutableListOf()
        for (i in 0 until filters.size) {
            val filter = filters[i]
            matrices.add(Matrix())
            val fileName = fileNameFromUrl(filter.filterUrl!!)
            val filename: String = context.getCacheDir().path + '/' + session?.cacheFolderName + '/' + fileName
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = BitmapFactory.decodeFile(filename, options)
            bitmaps.add(bitmap)
        }
    }

    fun setParentSize(pParentRect: Rect) {
        parentRect = Optional.of(pParentRect)
        // forceLayout marks the view to be measured again on the next layout pass, so onMeasure
        // picks up the parent size.
        forceLayout()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun setInitialImpression(r: Boolean) {
        initialImpression = r
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initSession()
    }

    constructor(context: Context) : super(context) {
        initSession()
    }

    companion object {
        const val MAX_FACE_COUNT = 8
    }
}
