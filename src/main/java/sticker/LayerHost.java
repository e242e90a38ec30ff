package sticker;

import layer.Action;
import layer.Element;
import layer.Group;

/**
 * Receives the tools and items the editor puts on the drawing.
 */
public interface LayerHost {
    void addAction(Action action);

    void addGroup(Group group);

    void removeItem(Element item);

    void addSticker(Element item, boolean animated);
}
