package resources;

import com.jalromex.popjam.R;

/**
 * Names the app's view animations (R.anim) that this package's views start.
 */
public final class AnimationIds {
    private AnimationIds() {}

    public static final int FAST_WIGGLE = R.anim.fast_wiggle;
}
