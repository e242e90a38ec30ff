package drawing;

/** Told of the colour picked on the brightness gradient of the colour picker. */
public interface GradientListener {
    void onColourChanged(int colour);
}
