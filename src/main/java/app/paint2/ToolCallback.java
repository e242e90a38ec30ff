package app.paint2;

/**
 * Callback that receives a {@link TextDrawerFragment}.
 */
public interface ToolCallback {
    /**
     * Receives the text drawer fragment.
     */
    void accept(TextDrawerFragment tool);
}
