package drawing;

/**
 * What the creation tool's host hears from the drawing canvas: the drawing controller's
 * editor.EditorListener calls, under the host's names.
 */
public interface EditorListener extends editor.EditorListener {
    /** The canvas was touched; open panels close. */
    void onCanvasTouched();

    /** An edit (a stroke, a sticker or text move) finished. */
    void onEditFinished();

    /** The drawing changed, so whether there is something to send may have changed. */
    void onDrawingChanged();

    @Override
    default void onTouchStarted() {
        onCanvasTouched();
    }

    @Override
    default void onDrawingContentChanged() {
        onDrawingChanged();
    }

    @Override
    default void onCanvasEmpty() {
        onDrawingChanged();
    }

    @Override
    default void onStickerPlaced() {
        onEditFinished();
    }
}
