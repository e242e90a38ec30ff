package callback;

/** Told when the soft keyboard of an edit text is closed with the back key. */
public interface KeyboardListener {
    void onKeyboardClosed();
}
