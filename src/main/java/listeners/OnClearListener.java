package listeners;

/** Told when the clear icon of an edit text is tapped. */
public interface OnClearListener {
    void onClear();
}
