/*
 * Drives the drawing editor by routing view touches to a ToolController (history) and a
 * LayerController (contentRenderer), tracking the current CreationMode, and rendering the layered
 * result to canvases or to a JPEG. Touches pass through onTouch, which enforces per-action-class
 * copy limits and cancels strokes on multi-touch, and then through dispatchTouch, which runs
 * mode-based hit selection before the tool controller and renderer see the event. Edits made
 * through addAction, addSticker, addGroup and removeItem update both collaborators and notify the
 * optional EditorListener. The dirty flag is set on resize, undo and clear, is cleared by each
 * draw, and feeds isBusy. setContainer must run before any method that resets zoom or invalidates
 * the view.
 */
package drawing.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.SystemClock;
import android.view.MotionEvent;

import buffers.BufferPool;

import callback.SelectionListener;

import collections.MapFactory;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.jalromex.popjam.ui.create.CreationMode;
import com.jalromex.popjam.ui.custom_views.drawing.DrawingContainer;
import com.jalromex.popjam.ui.custom_views.drawing.ShapeHitTest;

import coroutines.DispatcherProvider;

import drawing.DrawingViewController;
import editor.EditorListener;
import sticker.TextSticker;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import logging.AppLogger;

import app.alerts.model.Media;

import reactive.ValueSubject;

import app.core.OffscreenCanvas;

import layer.Action;
import layer.Element;
import layer.Group;
import layer.Layer;

import app.stickers.viewmodel.CommonStickersActions;

import text.JoinUtils;

import app.drawing.tool.ImageItem;
import app.drawing.tool.StickerItem;
import app.drawing.tool.ToolController;

import app.touch.NoOpTouchListener;
import app.touch.TouchDispatcher;

public final class DrawingController implements DrawingViewController, Layer {

    /**
     * Owns the layer stack. It is built from the same ToolController as history, so both work on
     * the same tools.
     */
    private final LayerController contentRenderer;
    /**
     * Tool controller shared with contentRenderer; getToolController hands it out.
     */
    private final ToolController history = new ToolController();
    private DrawingContainer drawingContainer;
    /**
     * Set once a second pointer lands during a stroke or pen gesture. While it is set, onTouch
     * forwards nothing until the last pointer lifts.
     */
    private boolean multiTouch;

    private int viewWidth;
    private int viewHeight;
    private Optional<EditorListener> listener = Optional.absent();
    private boolean dirty = false;
    /**
     * Holds the last value given to setRotation or setOrientation; getOrientation returns it.
     */
    public int rotation = 1;
    /**
     * Emits the view width each time onSizeChanged runs.
     */
    private ValueSubject<Integer> scaleSubject = ValueSubject.create();
    private final SelectionListener historyLimitListener;
    /**
     * Counts of recorded steps per action class, keyed by simple class name. Only classes with a
     * positive getMaxCopies get an entry.
     */
    private Map<String, Integer> historyCounts;
    /**
     * Becomes true on any move in the current gesture and false on each down. dispatchTouch reads
     * it to detect a release with no movement.
     */
    private boolean inSwipe;
    /** When the first touch landed on the drawing (elapsed realtime, ms); 0 until then. */
    private long drawStartedAt;
    /** The face-filter pack of the photo taken for this drawing, if any. */
    private String filterPackId;

    /**
     * The null check runs after the first fields are set, so a null callback throws
     * NullPointerException before the renderer is built. The controller then registers itself as
     * the history listener.
     */
    public DrawingController(SelectionListener callback, Context context, DispatcherProvider dispatcherProvider, CoroutineScope coroutineScope, CommonStickersActions commonStickersActions) {
        this.historyCounts = MapFactory.newMap();
        this.multiTouch = false;
        this.labels = new ArrayList<>();
        this.inSwipe = false;
        Preconditions.checkNotNull(callback, "History limit listener cannot be null!");
        this.contentRenderer = new LayerController(this.history, context, commonStickersActions, coroutineScope, dispatcherProvider);
        this.history.setListener(this);
        this.historyLimitListener = callback;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    private CreationMode mode = CreationMode.DRAW;

    /**
     * Undo counterpart of recordStep. It lowers the stored count by one but never below zero, and
     * it ignores classes that have no entry or no limit. For example, a count of 2 becomes 1,
     * while a count of 0 stays 0.
     */
    private void undoStep(Action drawingAction) {
        if (hasCountLimit(drawingAction)) {
            String simpleName = drawingAction.getClass().getSimpleName();
            if (this.historyCounts.containsKey(simpleName)) {
                Integer num = this.historyCounts.get(simpleName);
                if (num.intValue() > 0) {
                    int intValue = num.intValue() - 1;
                    this.historyCounts.put(simpleName, Integer.valueOf(intValue));
                    AppLogger.debug(simpleName + ": " + intValue);
                } else {
                    AppLogger.debug("History empty!");
                }
            }
        }
    }

    /**
     * Both render helpers clear dirty just as the public draw methods do; renderJpeg uses them for
     * its two compositing passes.
     */
    private void drawUnderlay(Canvas canvas, float scale) {
        this.dirty = false;
        this.contentRenderer.drawBackgroundAndStickers(canvas, scale);
    }

    private void drawOverlay(Canvas canvas, float scale, int alpha) {
        this.dirty = false;
        this.contentRenderer.drawOverlay(canvas, scale, alpha);
    }

    /**
     * Raises the count for this action's class, starting at 1 on first use and never above
     * getMaxCopies(). With a limit of 3, a fourth call leaves the count at 3.
     */
    private void recordStep(Action drawingAction) {
        if (hasCountLimit(drawingAction)) {
            String simpleName = drawingAction.getClass().getSimpleName();
            if (this.historyCounts.containsKey(simpleName)) {
                if (this.historyCounts.get(simpleName).intValue() < drawingAction.getMaxCopies()) {
                    int intValue = this.historyCounts.get(simpleName).intValue() + 1;
                    this.historyCounts.put(simpleName, Integer.valueOf(intValue));
                    AppLogger.debug(simpleName + ": " + intValue);
                }
            } else {
                this.historyCounts.put(simpleName, 1);
                AppLogger.debug(simpleName + ": 1");
            }
        }
    }

    /**
     * True only when the active item is a StickerItem lying wholly outside the frame: its first
     * point is past the right or bottom edge, or its second point is left of or above the origin.
     * Partial overlap counts as inside. For example, in a 1080-wide frame a first point at x=1100
     * is out of bounds.
     */
    private boolean isOutOfBounds() {
        if (this.history.hasItem() && (this.history.getItem() instanceof StickerItem)) {
            StickerItem stickerItem = (StickerItem) this.history.getItem();
            Point topLeft = stickerItem.getTransform().copyTranslation(stickerItem.getBounds());
            Point bottomRight = stickerItem.getTransform().scaledTranslation(stickerItem.getBounds());
            if (topLeft.x > getFrameWidth() || topLeft.y > getFrameHeight() || bottomRight.x < 0 || bottomRight.y < 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A class that was never recorded is not full; otherwise it is full once its count reaches
     * getMaxCopies. For example, max 3 with a count of 3 gives true.
     */
    private boolean isHistoryFull(Action action) {
        String simpleName = action.getClass().getSimpleName();
        if (this.historyCounts.containsKey(simpleName)) {
            return this.historyCounts.get(simpleName).intValue() >= action.getMaxCopies();
        }
        return false;
    }

    private void dispatchTouch(MotionEvent motionEvent) {
        // A release without any movement first gets a synthetic move so a single tap still leaves a mark.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && !this.inSwipe) {
            // The synthetic event is ACTION_MOVE, so the recursive call cannot reach this
            // branch again. It is offset by 1px in x so the move is not a zero-length segment.
            MotionEvent syntheticMove = MotionEvent.obtain(1L, motionEvent.getEventTime(), MotionEvent.ACTION_MOVE, 1.0f + motionEvent.getX(), motionEvent.getY(), 0);
            dispatchTouch(syntheticMove);
            syntheticMove.recycle();
        }
        // Order matters here. Hit selection in handleTouchGestures runs before the tool controller
        // and renderer see the event, so a down first picks the item under the finger.
        handleTouchGestures(motionEvent);
        this.history.onTouch(motionEvent);
        this.contentRenderer.onTouchEvent(motionEvent);
        // A fresh listener for each event updates inSwipe, the first-touch time and the
        // EditorListener callbacks.
        TouchDispatcher.dispatchTouch(motionEvent, new NoOpTouchListener() {
            @Override
            public void onMove(float x, float y) {
                super.onMove(x, y);
                DrawingController.this.inSwipe = true;
            }

            @Override
            public void onDown(float x, float y) {
                super.onDown(x, y);
                // Only the first down ever seen sets the start time that getDrawTime measures
                // from; later downs keep it.
                if (DrawingController.this.drawStartedAt == 0) {
                    DrawingController.this.drawStartedAt = SystemClock.elapsedRealtime();
                }
                if (DrawingController.this.listener.isPresent()) {
                    DrawingController.this.listener.get().onTouchStarted();
                }
                DrawingController.this.inSwipe = false;
            }

            @Override
            public void onUp(float x, float y) {
                super.onUp(x, y);
                // A content change is reported on release only while history has an active tool.
                if (DrawingController.this.listener.isPresent() && DrawingController.this.history.hasActive()) {
                    DrawingController.this.listener.get().onDrawingContentChanged();
                }
            }
        });
    }

    @Override
    public boolean removeSticker(StickerItem stickerItem) {
        // Short-circuits: the renderer's addAnimatedStickerTool runs only if history.onCommand
        // returns true, and the result is true only if both succeed.
        return this.history.onCommand(stickerItem) && this.contentRenderer.addAnimatedStickerTool(stickerItem);
    }

    @Override
    public byte[] renderJpeg(boolean animatedAtOwnScale) {
        // The export is scaled to a width of 608 pixels.
        float scale = 608.0f / this.viewWidth;
        // With a 1216-pixel-wide view the scale is 608/1216 = 0.5. viewWidth comes from
        // onSizeChanged and must be set before export.
        Paint paint = new Paint(Paint.DITHER_FLAG);
        // These renderer calls run before either pass, so both draws see the tools layer
        // refreshed, editable and pushed. Export leaves the renderer in that state.
        this.contentRenderer.refreshToolsLayer();
        this.contentRenderer.enableEditing();
        this.contentRenderer.pushToolsLayer();
        BufferPool bufferPool = BufferPool.INSTANCE;
        // Both buffers come from the shared BufferPool instance: target receives the final image,
        // and scratch holds one pass at a time.
        OffscreenCanvas target = bufferPool.acquire().primary;
        OffscreenCanvas scratch = bufferPool.acquire().secondary;
        // Opaque white, so transparent areas come out white in the JPEG.
        target.canvas.drawColor(Color.WHITE);
        // Scratch is cleared to transparent before each pass. This keeps the underlay and overlay
        // drawn separately, each then composited over target with dithering.
        scratch.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawUnderlay(scratch.canvas, scale);
        target.canvas.drawBitmap(scratch.bitmap, 0.0f, 0.0f, paint);
        scratch.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // An alpha of 255 draws the overlay fully opaque.
        drawOverlay(scratch.canvas, scale, 255);
        target.canvas.drawBitmap(scratch.bitmap, 0.0f, 0.0f, paint);
        // When animatedAtOwnScale is true, animated items draw at their own scale; otherwise they are
        // scaled by the same factor as the layers.
        if (animatedAtOwnScale) {
            // Animated items go straight onto target after both passes, in
            // getAnimatedItemsReversed order, so they sit above the layers.
            Iterator<Element> it = this.contentRenderer.getAnimatedItemsReversed().iterator();
            while (it.hasNext()) {
                it.next().draw(target.canvas);
            }
        } else {
            Iterator<Element> it2 = this.contentRenderer.getAnimatedItemsReversed().iterator();
            while (it2.hasNext()) {
                it2.next().drawScene(target.canvas, scale);
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG quality is 95 out of 100. compress writes into the in-memory stream, whose bytes
        // are returned.
        target.bitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public ValueSubject<Integer> getWidthSubject() {
        // Carries the widths pushed by onSizeChanged.
        return this.scaleSubject;
    }

    @Override
    public int getOrientation() {
        return this.rotation;
    }

    @Override
    public void setRotation(int rotation) {
        // With a stroke tool active, the value also becomes the stroke size before it is stored as
        // rotation; setOrientation stores it without touching the stroke.
        if (this.history.hasStroke()) {
            this.history.setStrokeSize(rotation);
        }
        this.rotation = rotation;
    }

    @Override
    public void removeItem(Element element) {
        // Each edit updates history first, then the renderer, then freezes the layer stack before
        // the listener is told the content changed.
        this.history.removeItem(element);
        this.contentRenderer.onStickerAdded(element);
        this.contentRenderer.freezeLayerStack();
        if (getListenerOptional().isPresent()) {
            getListenerOptional().get().onDrawingContentChanged();
        }
    }

    @Override
    public void update() {
        // The top of the tool manager is peeked before updateLayers runs, so the count lowered
        // belongs to that layer's action class.
        Optional<Layer> lastLayer = this.contentRenderer.getToolManager().peek();
        if (lastLayer.isPresent() && (lastLayer.get() instanceof Action)) {
            undoStep((Action) lastLayer.get());
        }
        this.contentRenderer.updateLayers();
        this.dirty = true;
        // The listener learns the canvas is empty once the renderer has no pending tools.
        if (!this.contentRenderer.hasPendingTools() && this.listener.isPresent()) {
            this.listener.get().onCanvasEmpty();
        }
        invalidateView();
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void setContainer(DrawingContainer drawingContainer) {
        this.drawingContainer = drawingContainer;
    }

    @Override
    public void loadAsset(Context context, String path) {
        this.contentRenderer.setBackgroundPath(context, path);
    }

    @Override
    public void clearAll() {
        // Counts are reset along with the layers, so copy limits start over. drawingContainer must
        // already be set, or resetZoom throws.
        this.historyCounts.clear();
        this.contentRenderer.clearAll();
        this.dirty = true;
        if (this.listener.isPresent()) {
            this.listener.get().onCanvasEmpty();
        }
        clearLabels();
        this.drawingContainer.resetZoom();
        invalidateView();
    }

    /**
     * Distinct labels in insertion order, filled by addLabel and emptied by clearLabels and
     * clearAll.
     */
    private ArrayList<String> labels;

    @Override
    public String getLabelSummary() {
        // Keeps at most the last 255 characters of the comma-joined labels. For example, a
        // 300-character join returns substring(45, 300), and an empty list gives an empty string.
        String join = JoinUtils.join(labels, ",");
        int length = join.length();
        return length > 255 ? join.substring(length - 255, length) : join;
    }

    @Override
    public void addGroup(Group group) {
        // Unlike the other edits, a group disables the layer stack instead of freezing it, and no
        // listener is notified.
        this.history.addGroup(group);
        this.contentRenderer.onDrawingToolAdded(group);
        this.contentRenderer.disableLayerStack();
    }

    @Override
    public void clearLabels() {
        this.labels.clear();
    }

    /**
     * Every draw entry point clears dirty; onSizeChanged, undo and clearAll set it (the view's frame
     * then drops layers taken off), and isBusy reports it.
     */
    @Override
    public void drawScene(Canvas canvas, float scale) {
        this.dirty = false;
        this.contentRenderer.drawOnCanvas(canvas, scale);
    }

    @Override
    public void draw(Canvas canvas) {
        this.dirty = false;
        this.contentRenderer.draw(canvas);
    }

    @Override
    public void drawThumbnail(Canvas canvas) {
        // Thumbnails draw only the background.
        this.dirty = false;
        this.contentRenderer.drawBackground(canvas);
    }

    @Override
    public int getDrawingCount() {
        return this.contentRenderer.getStickerCountTotal();
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        // Entering two-pointer mode cancels the in-progress stroke or pen gesture by clearing it;
        // the stroke wins if both exist. The flag stops this from repeating on later events of the
        // same gesture.
        if ((this.history.hasStroke() || this.history.hasPen()) && motionEvent.getPointerCount() == 2 && !this.multiTouch) {
            this.multiTouch = true;
            if (this.history.hasStroke()) {
                this.history.getStroke().clear();
            } else {
                this.history.getPen().clear();
            }
        }
        if (this.history.hasStroke()) {
            Action stroke = this.history.getStroke();
            if (!this.multiTouch) {
                // Only limited strokes are checked. An unlimited stroke, or any tool that is not a
                // stroke, passes every event straight to dispatchTouch.
                if (hasCountLimit(stroke)) {
                    if (!isHistoryFull(stroke)) {
                        // Compared with the full action, so ACTION_UP here means the primary
                        // pointer lifted.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            // The step is recorded before dispatch, so the release that finishes a
                            // stroke counts toward the limit.
                            recordStep(stroke);
                        }
                        dispatchTouch(motionEvent);
                    } else {
                        // Once the limit is full, every event is dropped, and each primary release
                        // reports the stroke's name and limit to the history limit listener. For
                        // example, this happens with max 3 and 3 recorded strokes.
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            this.historyLimitListener.onItemSelected(stroke.getName(), stroke.getMaxCopies());
                        }
                        AppLogger.debug("History limit reached!");
                    }
                } else {
                    dispatchTouch(motionEvent);
                }
            }
        } else if (!this.multiTouch) {
            dispatchTouch(motionEvent);
        }
        // Two-pointer mode ends only when the last remaining pointer lifts. The method always
        // reports the event as consumed.
        if (motionEvent.getPointerCount() == 1 && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.multiTouch = false;
        }
        return true;
    }

    @Override
    public void resetTools() {
        // Clears history's tool slots and freezes the layer stack; setMode calls this for every
        // mode except DRAW.
        this.history.resetSlots();
        this.contentRenderer.freezeLayerStack();
    }

    @Override
    public boolean isReady() {
        return this.contentRenderer.hasToolItems();
    }

    @Override
    public boolean isEmpty() {
        return !this.contentRenderer.hasPendingTools();
    }

    @Override
    public int getPending() {
        return this.contentRenderer.getTextCount();
    }

    @Override
    public void setMode(CreationMode creationMode) {
        // The previous mode is captured first, because TEXT pushes the tools layer only when
        // arriving from DRAW.
        CreationMode previousMode = this.mode;
        this.mode = creationMode;
        switch (creationMode) {
            // DRAW keeps the current tools and zoom. CAMERA_AND_PHOTOS, STICKER and TEXT also
            // reset zoom, and CAMERA_AND_PHOTOS is the only mode that disables editing.
            case DRAW:
                this.contentRenderer.refreshToolsLayer();
                this.contentRenderer.enableEditing();
                return;
            case CAMERA_AND_PHOTOS:
                resetTools();
                this.contentRenderer.pushToolsLayer();
                this.contentRenderer.refreshToolsLayer();
                this.contentRenderer.disableEditing();
                this.drawingContainer.resetZoom();
                return;
            case STICKER:
                resetTools();
                this.contentRenderer.pushToolsLayer();
                this.contentRenderer.enableEditing();
                this.drawingContainer.resetZoom();
                return;
            case TEXT:
                resetTools();
                if (previousMode == CreationMode.DRAW) {
                    this.contentRenderer.pushToolsLayer();
                }
                this.contentRenderer.refreshToolsLayer();
                this.contentRenderer.enableEditing();
                this.drawingContainer.resetZoom();
                return;
            case TUTORIAL:
                resetTools();
                this.contentRenderer.refreshToolsLayer();
                this.contentRenderer.enableEditing();
                return;
            default:
                return;
        }
    }

    @Override
    public void onTap(MotionEvent motionEvent) {
        // A tap plays the animation of the first hit item and hands that item to the renderer's
        // removeSticker; which list is searched depends on the mode. STICKER checks animated items
        // before texts, so an animated item wins where both overlap. DRAW and TUTORIAL ignore
        // taps.
        CreationMode creationMode = this.mode;
        if (creationMode == CreationMode.STICKER) {
            Optional<Element> findHit = ShapeHitTest.findHit(motionEvent.getX(), motionEvent.getY(), this.contentRenderer.getAnimatedItemsReversed());
            if (findHit.isPresent()) {
                findHit.get().startAnimation();
                this.contentRenderer.removeSticker(findHit.get());
                return;
            }
            Optional<Element> findHit2 = ShapeHitTest.findHit(motionEvent.getX(), motionEvent.getY(), this.contentRenderer.getCurrentToolsLayer().getTexts());
            if (!findHit2.isPresent()) {
                return;
            }
            findHit2.get().startAnimation();
            this.contentRenderer.removeSticker(findHit2.get());
        } else if (creationMode != CreationMode.CAMERA_AND_PHOTOS) {
            if (creationMode != CreationMode.TEXT) {
                return;
            }
            Optional<Element> findHit3 = ShapeHitTest.findHit(motionEvent.getX(), motionEvent.getY(), this.contentRenderer.getTextItemsReversed());
            if (!findHit3.isPresent()) {
                return;
            }
            findHit3.get().startAnimation();
            this.contentRenderer.removeSticker(findHit3.get());
        } else {
            Optional<Element> findHit4 = ShapeHitTest.findHit(motionEvent.getX(), motionEvent.getY(), this.contentRenderer.getCurrentToolsLayer().getStickers());
            if (!findHit4.isPresent()) {
                return;
            }
            findHit4.get().startAnimation();
            this.contentRenderer.removeSticker(findHit4.get());
        }
    }

    @Override
    public void addAction(Action action) {
        // Same order as the other edits: history, then renderer, then freezing the layer stack,
        // but no listener call.
        this.history.addAction(action);
        this.contentRenderer.onDrawingFinished(action);
        this.contentRenderer.freezeLayerStack();
    }

    @Override
    public void onPress(float size) {
        // Resizing replaces the tool with a copy of the given width: a stroke goes through
        // addAction and a pen through addGroup. The stroke wins if both exist.
        if (this.history.hasStroke()) {
            this.history.addAction(this.history.getStroke().withWidth(size));
        } else if (this.history.hasPen()) {
            this.history.addGroup(this.history.getPen().withWidth(size));
        }
    }

    @Override
    public void onDrag(float opacity) {
        // Only strokes take opacity; a pen is left unchanged.
        if (this.history.hasStroke()) {
            this.history.addAction(this.history.getStroke().withAlpha(opacity));
        }
    }

    @Override
    public void invalidateView() {
        // Needs drawingContainer to be set by setContainer; invalidate only requests a redraw.
        this.drawingContainer.getDrawingView().invalidate();
    }

    @Override
    public void setOrientation(int orientation) {
        this.rotation = orientation;
    }

    @Override
    public ArrayList<String> getTextStrings() {
        // Order follows getTextItemsReversed. Each item must be a TextSticker, or the cast throws
        // ClassCastException.
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<Element> it = this.contentRenderer.getTextItemsReversed().iterator();
        while (it.hasNext()) {
            arrayList.add(((TextSticker) it.next()).getText());
        }
        return arrayList;
    }

    @Override
    public boolean isBusy() {
        // Busy while the renderer still stacks layers, or while no draw has run since the last
        // resize, undo or clear.
        return this.contentRenderer.hasStackedLayers() || this.dirty;
    }

    @Override
    public void setListener(EditorListener editorListener) {
        this.listener = Optional.of(editorListener);
    }

    public int getFrameWidth() {
        return this.viewWidth;
    }

    @Override
    public int getSize() {
        return this.contentRenderer.getPhotoCount();
    }

    @Override
    public void addText(TextSticker textSticker) {
        this.contentRenderer.onState(textSticker);
    }

    @Override
    public void addLabel(String label) {
        // Duplicates are ignored, so labels keep their first-insertion order.
        if (this.labels.contains(label)) {
            return;
        }
        this.labels.add(label);
    }

    @Override
    public boolean removeText(TextSticker textSticker) {
        // Removal happens only for a text the renderer already holds, after which history's slots
        // are reset. The result says whether it was removed.
        if (this.contentRenderer.getTextItemsReversed().contains(textSticker)) {
            this.contentRenderer.removeText(textSticker);
            this.history.resetSlots();
            return true;
        }
        return false;
    }

    @Override
    public ToolController getToolController() {
        return this.history;
    }

    @Override
    public Optional<EditorListener> getListenerOptional() {
        return this.listener;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // A resize marks the view dirty and publishes the new width to getWidthSubject's
        // subscribers.
        this.viewWidth = width;
        this.viewHeight = height;
        this.dirty = true;
        this.scaleSubject.onNext(Integer.valueOf(width));
    }

    @Override
    public Optional<TextSticker> getSelectedText() {
        return this.history.getTextSlot();
    }

    @Override
    public void addSticker(Element element, boolean animated) {
        this.history.addSticker(element, animated);
        this.contentRenderer.onPhotoStickerAdded(element, animated);
        this.contentRenderer.freezeLayerStack();
        if (getListenerOptional().isPresent()) {
            getListenerOptional().get().onDrawingContentChanged();
        }
    }

    @Override
    public HashSet<ImageItem> getStickerSet() {
        return this.contentRenderer.getBackgroundStickers();
    }

    private void handleTouchGestures(MotionEvent motionEvent) {
        // onDown selects whatever lies under the finger for the current mode. onUp replaces the
        // default release with selectSticker when the active sticker lies wholly outside the
        // frame, which takes it out of history and the renderer.
        TouchDispatcher.dispatchTouch(motionEvent, new NoOpTouchListener() {
            @Override
            public void onUp(float x, float y) {
                if (DrawingController.this.isOutOfBounds()) {
                    DrawingController.this.selectSticker((StickerItem) DrawingController.this.history.getItem());
                } else {
                    super.onUp(x, y);
                }
            }

            @Override
            public void onDown(float x, float y) {
                DrawingController.this.selectAt(x, y);
            }
        });
    }

    private void selectAt(float x, float y) {
        // Down-time counterpart of onTap, using the same lists and order per mode, but the hit
        // goes to history instead of being animated. STICKER gives animated items to onCommand and
        // texts to removeItem, CAMERA_AND_PHOTOS gives stickers to addSticker without animation,
        // and TEXT gives texts to onState.
        CreationMode creationMode = this.mode;
        if (creationMode == CreationMode.STICKER) {
            Optional<Element> findHit = ShapeHitTest.findHit(x, y, this.contentRenderer.getAnimatedItemsReversed());
            if (findHit.isPresent()) {
                this.history.onCommand((StickerItem) findHit.get());
                return;
            }
            Optional<Element> findHit2 = ShapeHitTest.findHit(x, y, this.contentRenderer.getCurrentToolsLayer().getTexts());
            if (!findHit2.isPresent()) {
                return;
            }
            this.history.removeItem(findHit2.get());
            return;
        }
        if (creationMode == CreationMode.CAMERA_AND_PHOTOS) {
            Optional<Element> findHit3 = ShapeHitTest.findHit(x, y, this.contentRenderer.getCurrentToolsLayer().getStickers());
            if (!findHit3.isPresent()) {
                return;
            }
            this.history.addSticker(findHit3.get(), false);
        } else if (creationMode == CreationMode.TEXT) {
            Optional<Element> findHit4 = ShapeHitTest.findHit(x, y, this.contentRenderer.getTextItemsReversed());
            if (!findHit4.isPresent()) {
                return;
            }
            this.history.onState((TextSticker) findHit4.get());
        }
    }

    private boolean hasCountLimit(Action drawingAction) {
        // A limit of zero or less means unlimited, and such actions are never counted.
        return drawingAction.getMaxCopies() > 0;
    }

    @Override
    public HashSet<Media> getDirtyRegions() {
        // Positions are computed against the view size last given to onSizeChanged.
        return this.contentRenderer.getAnimatedStickerPositions(this.viewWidth, this.viewHeight);
    }

    @Override
    public void loadBitmap(Context context, Bitmap bitmap) {
        this.contentRenderer.setBackgroundBitmap(context, bitmap);
    }

    public int getFrameHeight() {
        return this.viewHeight;
    }

    @Override
    public int getCount() {
        return this.contentRenderer.getAnimatedCount();
    }

    public void selectSticker(StickerItem stickerItem) {
        // History drops the item first, then the renderer removes it from its animated stickers.
        this.history.clearItem(stickerItem);
        this.contentRenderer.onAnimatedStickerRemoved(stickerItem);
    }

    @Override
    public boolean hasChanges() {
        return this.contentRenderer.hasPendingTools();
    }

    /** Finished strokes in the history; eraser strokes and placed items are not counted. */
    @Override
    public int getFreeDrawCount() {
        int count = 0;
        for (Layer item : this.contentRenderer.getToolManager().items()) {
            if (item instanceof Action) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void setFilterPackId(String filterPackId) {
        this.filterPackId = filterPackId;
    }

    @Override
    public long getDrawTime() {
        // Whole seconds since the first touch, truncated by integer division, or 0 if no touch has
        // landed. For example, 125,400 ms elapsed gives 125.
        return this.drawStartedAt == 0 ? 0 : (SystemClock.elapsedRealtime() - this.drawStartedAt) / 1000;
    }
}
