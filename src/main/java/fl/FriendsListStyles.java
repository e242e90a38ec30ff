package fl;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class FriendsListStyles {
    private FriendsListStyles() {}

    public static final int recycler = R.layout.recycler;
    public static final int shimmerImage = R.layout.shimmer_image;
    public static final int shimmerOverlay = R.layout.shimmer_overlay;
    public static final int shimmerOverlayImage = R.layout.shimmer_overlay_image;
    public static final int shimmerPhoto = R.layout.shimmer_photo;
}
