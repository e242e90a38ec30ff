package app.paint2;

import moderation.TextModerationObserver;

/**
 * Sets the moderation observer field of a {@link TextDrawerFragment}.
 */
public final class ToolFieldSetter {

    /**
     * Sets the target's moderationViewModel field to the provided value.
     *
     * @param target                  target fragment.
     * @param moderationViewModel     the moderationViewModel value to set
     */
    public static void setTarget(
            final TextDrawerFragment target,
            final TextModerationObserver moderationViewModel) {
        // Plain field write with no lifecycle check. The target must be non-null, and the value
        // may be null.
        target.moderationViewModel = moderationViewModel;
    }
}
