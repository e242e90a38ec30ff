// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher.videoPlayer;

public enum FullscreenMode {
    ANY(0),
    PORTRAIT(1),
    LANDSCAPE(2);

    public final int value;

    FullscreenMode(int value) {
        this.value = value;
    }

    /** The mode with this value; ANY for an unknown one. */
    public static FullscreenMode fromValue(int value) {
        for (FullscreenMode mode : values()) {
            if (mode.value == value) return mode;
        }
        return ANY;
    }
}
