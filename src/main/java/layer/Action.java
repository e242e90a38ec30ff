package layer;

/**
 * A stroke tool (brush): each instance holds one stroke; with* and copy give a fresh tool of the
 * same kind for the next stroke.
 */
public interface Action extends Layer {
    void clear();

    Action withWidth(float width);

    Action withAlpha(float alpha);

    Action copy();

    void setStrokeSize(int size);

    String getName();

    int getMaxCopies();
}
