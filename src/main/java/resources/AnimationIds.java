package resources;

import com.jalromex.popjam.R;

/**
 * Names the app's view animations (R.anim) that this package's views start.
 */
public final class AnimationIds {
    private AnimationIds() {}

    public static final int FAST_WIGGLE = R.anim.fast_wiggle;
    public static final int WIGGLE = R.anim.wiggle;
    public static final int SHOW_BUTTON = R.anim.fade_in;
}
