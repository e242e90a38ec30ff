package app.resources;

/** The layouts of the shared views, by the names the views inflate them under. */
public final class ArrayAndLayoutRes {
    public static final int dhmCountdownTimer = R.layout.dhm_countdown_timer;
    public static final int hmsCountdownTimer = R.layout.hms_countdown_timer;
    public static final int lottieIconButton = R.layout.lottie_icon_button;
    public static final int navigationToolbarLayout = R.layout.navigation_toolbar;
    public static final int tutorialOverlay = R.layout.tutorial_overlay;

    private ArrayAndLayoutRes() {}
}
