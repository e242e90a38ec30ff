/*
 * Adds two boolean-returning callbacks, one for a TextSticker and one for a StickerItem, on top of
 * LayerHost.
 */
package callback;

import app.drawing.tool.StickerItem;

import sticker.LayerHost;
import sticker.TextSticker;

public interface PlayerEventListener extends LayerHost {
    boolean onState(TextSticker stickerView);
    boolean onCommand(StickerItem item);
}
