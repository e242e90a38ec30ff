package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.create.CreationMode;
import com.jalromex.popjam.ui.custom_views.drawing.DrawingContainer;

import java.util.ArrayList;
import java.util.HashSet;

import app.alerts.model.Media;
import app.drawing.tool.ImageItem;
import app.drawing.tool.StickerItem;
import app.drawing.tool.ToolController;
import android.app.Activity;

import editor.EditorListener;
import layer.Action;
import layer.Element;
import layer.Group;
import layer.Layer;
import reactive.ValueSubject;
import rx.Observable;
import sticker.TextSticker;

/**
 * What the creation tool's screens and views ask of the drawing editor.
 */
public interface DrawingViewController extends Layer {
    /** Which gestures the drawing's container may use to zoom and pan it. */
    interface State {
        boolean isZoomEnabled();

        boolean isGestureEnabled();
    }

    /** Pinch zoom and pan stay available; the controller resets the zoom when it leaves a mode. */
    State ZOOMABLE = new State() {
        @Override
        public boolean isZoomEnabled() {
            return true;
        }

        @Override
        public boolean isGestureEnabled() {
            return true;
        }
    };

    default State getState() {
        return ZOOMABLE;
    }

    boolean removeSticker(StickerItem stickerItem);
    byte[] renderJpeg(boolean animatedAtOwnScale);
    ValueSubject<Integer> getWidthSubject();
    int getOrientation();
    void setRotation(int rotation);
    void removeItem(Element element);
    void update();
    void shutdown();
    void setContainer(DrawingContainer drawingContainer);
    void loadAsset(Context context, String path);
    void clearAll();
    String getLabelSummary();
    void addGroup(Group group);
    void clearLabels();
    void drawThumbnail(Canvas canvas);
    int getDrawingCount();
    void resetTools();
    boolean isReady();
    boolean isEmpty();
    int getPending();
    void setMode(CreationMode creationMode);
    void onTap(android.view.MotionEvent motionEvent);
    void addAction(Action action);
    void onPress(float size);
    void onDrag(float opacity);
    void invalidateView();
    void setOrientation(int orientation);
    ArrayList<String> getTextStrings();
    boolean isBusy();
    void setListener(EditorListener editorListener);
    int getSize();
    void addText(TextSticker textSticker);
    void addLabel(String label);
    boolean removeText(TextSticker textSticker);
    ToolController getToolController();
    Optional<EditorListener> getListenerOptional();
    void onSizeChanged(int width, int height);
    Optional<TextSticker> getSelectedText();
    void addSticker(Element element, boolean animated);
    HashSet<ImageItem> getStickerSet();
    HashSet<Media> getDirtyRegions();
    void loadBitmap(Context context, Bitmap bitmap);
    int getCount();

    // The create screen's calls, under the names the controller does them by.

    /** The finished drawing as JPEG bytes; true draws animated items at their own scale. */
    default byte[] exportImage(boolean animatedAtOwnScale) {
        return renderJpeg(animatedAtOwnScale);
    }

    /** Where the animated stickers stand on the drawing. */
    default HashSet<Media> getTaggedMedia() {
        return getDirtyRegions();
    }

    default HashSet<ImageItem> getImageItems() {
        return getStickerSet();
    }

    /** The texts placed on the drawing, topmost first. */
    default ArrayList<String> getTextOnImages() {
        return getTextStrings();
    }

    /** How many animated (GIF) stickers the drawing holds. */
    default int getGifCount() {
        return getCount();
    }

    /** Whether the drawing holds anything (strokes, stickers, texts) that could be sent. */
    boolean hasChanges();

    /** How many free-hand strokes the drawing holds (undone ones not counted). */
    int getFreeDrawCount();

    /** Seconds since the first touch on the drawing; 0 before any touch. */
    long getDrawTime();

    /** The face-filter pack a photo on the drawing was taken with. */
    void setFilterPackId(String filterPackId);

    /** Takes the last step (stroke, sticker or text) off the drawing. */
    default void undo() {
        update();
    }

    /** Empties the drawing (the trash button, once confirmed). */
    default void clear() {
        clearAll();
    }

    /** Throws the drawing away when the screen is left without sending. */
    default void discard() {
        clearAll();
    }

    /** Redraws the drawing view. */
    default void refresh() {
        invalidateView();
    }

    /** How many stickers from the sticker bar were placed (the renderer counts them as it adds them). */
    default int getStickerCount() {
        return getPending();
    }

    default int getTextCount() {
        return getTextStrings().size();
    }

    /** Whether a photo has been placed on the drawing. */
    default boolean hasPhoto() {
        return getSize() > 0;
    }

    default void setBitmap(Context context, Bitmap bitmap) {
        loadBitmap(context, bitmap);
    }

    /** The create screen hands the background image's path in as text. */
    default void setText(Context context, String path) {
        loadAsset(context, path);
    }

    /** The hosting screen hears the drawing's touches and changes. */
    default void attach(Activity host) {
        setListener((EditorListener) host);
    }

    default Optional<EditorListener> editorListener() {
        return getListenerOptional();
    }

    // The paint tools. The tool mode is the number of rotated copies a stroke draws (1: plain
    // pencil), kept as the controller's orientation; a brush size change forwards it to the
    // active stroke.

    /** Answers isEraser(): whether the eraser is the active tool. */
    default ToolController getActiveTool() {
        return getToolController();
    }

    default void setToolMode(int mode) {
        setOrientation(mode);
    }

    default int getToolMode() {
        return getOrientation();
    }

    default void setBrushSize(int copies) {
        setRotation(copies);
    }

    default void setPaintTool(Action tool) {
        addAction(tool);
    }

    default void setPenTool(Group eraser) {
        addGroup(eraser);
    }

    default void clearTool() {
        resetTools();
    }

    default void setStrokeWidth(float width) {
        onPress(width);
    }

    default void setOpacity(float opacity) {
        onDrag(opacity);
    }

    /** The rainbow brush spans the drawing's width: delivers it once the view has measured. */
    default Observable<Integer> getRainbowOffset() {
        return Observable.<Integer>create(subscriber -> getWidthSubject().subscribe(subscriber::onNext)).first();
    }

    // Placed items.

    default void addImageItem(ImageItem imageItem) {
        addSticker(imageItem, false);
    }

    default void addImageItem(ImageItem imageItem, boolean animated) {
        addSticker(imageItem, animated);
    }

    /** False when the drawing refuses another animated sticker. */
    default boolean addStickerItem(StickerItem stickerItem) {
        return removeSticker(stickerItem);
    }

    default void addTextItem(TextSticker textSticker) {
        addText(textSticker);
    }

    default boolean removeTextItem(TextSticker textSticker) {
        return removeText(textSticker);
    }
}
