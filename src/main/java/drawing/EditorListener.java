package drawing;

/** What the creation tool's host hears from the drawing canvas. */
public interface EditorListener {
    /** The canvas was touched; open panels close. */
    void onCanvasTouched();

    /** An edit (a stroke, a sticker or text move) finished. */
    void onEditFinished();

    /** The drawing changed, so whether there is something to send may have changed. */
    void onDrawingChanged();
}
