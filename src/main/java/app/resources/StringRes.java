package app.resources;

/** Strings of the shared views. */
public final class StringRes {
    public static final int countdownFormat = R.string.countdown_format;
    public static final int eventCountdownPrefix = R.string.event_countdown_prefix;
    public static final int eventCountdownSuffix = R.string.event_countdown_suffix;

    private StringRes() {}
}
