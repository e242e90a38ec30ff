/*
 * Holds view ids from R.id as public static final ints for lookup, e.g.
 * findViewById(IdRes.timerText). Each name maps to exactly one id. The private constructor means
 * the class is never instantiated.
 */
package app.resources;

/** View ids that the shared views look up. */
public final class IdRes {
    public static final int accessoryImageId = R.id.accessory_image_id;
    public static final int animationView = R.id.animation_view;
    public static final int daysLabel = R.id.days_label;
    public static final int hoursLabel = R.id.hours_label;
    public static final int leftButtonId = R.id.left_button_id;
    public static final int maskView = R.id.mask_view;
    public static final int minutesLabel = R.id.minutes_label;
    public static final int secondsLabel = R.id.seconds_label;
    public static final int timerText = R.id.timer_text;
    public static final int titleTextId = R.id.title_text_id;

    private IdRes() {}
}
