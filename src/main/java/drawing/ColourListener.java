package drawing;

/** Told of the colour picked on the colour wheel of the colour picker. */
public interface ColourListener {
    void onColourSelected(int colour);
}
