package app.style;

import com.jalromex.popjam.R;

/**
 * Messages that the feed item actions dialog shows after a profile picture or cover update: an error,
 * or the default one for the null error with which the user view model reports success.
 */
public final class ResourceIds2 {
    public static final int errorMessage = R.string.error_network_generic;
    public static final int defaultMessage = R.string.feed_item_action_updated;

    private ResourceIds2() {}
}
