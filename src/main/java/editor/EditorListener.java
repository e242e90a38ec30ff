package editor;

/**
 * Told when the user starts touching the drawing, when its content changes and when it is empty.
 */
public interface EditorListener {
    void onTouchStarted();

    /** Not onContentChanged: an Activity host's own onContentChanged() would take the call. */
    void onDrawingContentChanged();

    void onCanvasEmpty();

    /** A sticker from the sticker bar was placed on the drawing. */
    default void onStickerPlaced() {
    }
}
