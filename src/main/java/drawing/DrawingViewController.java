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
import editor.EditorListener;
import layer.Action;
import layer.Element;
import layer.Group;
import layer.Layer;
import reactive.ValueSubject;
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
}
