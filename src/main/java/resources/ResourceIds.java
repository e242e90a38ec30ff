package resources;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class ResourceIds {
    private ResourceIds() {}

    public static final int nextButton = R.id.next_button;
    public static final int pageText = R.id.page_text;
    public static final int previousButton = R.id.previous_button;
}
