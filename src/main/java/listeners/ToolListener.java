package listeners;

import app.drawing.tool.StickerItem;
import layer.Action;
import layer.Element;
import layer.Group;
import sticker.TextSticker;

/**
 * Told of everything the user puts on the drawing: stickers, photos, texts, animated stickers and
 * finished strokes.
 */
public interface ToolListener {
    boolean addAnimatedStickerTool(StickerItem sticker);

    void onStickerAdded(Element sticker);

    boolean onState(TextSticker text);

    void onPhotoStickerAdded(Element sticker, boolean isPhoto);

    void onDrawingToolAdded(Group eraser);

    void onDrawingFinished(Action stroke);
}
