package common;

import com.jalromex.popjam.R;

/** View ids that the shared search views look up. */
public final class ResourceIds {
    public static final int friends_recycler_view = R.id.friends_recycler_view;

    private ResourceIds() {}
}
