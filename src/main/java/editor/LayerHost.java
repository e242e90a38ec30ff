package editor;

import layer.Element;

/**
 * Takes the texts (removeItem) and stickers (addSticker) put on one layer of the drawing.
 */
public interface LayerHost {
    void removeItem(Element element);

    void addSticker(Element element, boolean animated);
}
