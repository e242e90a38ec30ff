package app.style;

import com.jalromex.popjam.R;

/** Messages that the feed item actions dialog shows when an action fails. */
public final class ResourceIds2 {
    public static final int errorMessage = R.string.error_network_generic;
    public static final int defaultMessage = R.string.validation_error_generic;

    private ResourceIds2() {}
}
