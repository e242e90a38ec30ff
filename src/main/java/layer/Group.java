package layer;

/**
 * The eraser tool: each instance holds one erasing stroke.
 */
public interface Group extends Layer {
    void clear();

    Group withWidth(float width);

    Group copy();
}
