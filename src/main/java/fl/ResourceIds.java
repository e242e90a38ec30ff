package fl;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class ResourceIds {
    private ResourceIds() {}

    public static final int alternateImage = R.id.alternate_image;
    public static final int container = R.id.container;
    public static final int firstImage = R.id.first_image;
    public static final int image = R.id.image;
    public static final int overlay = R.id.overlay;
    public static final int overlayContainer = R.id.overlay_container;
    public static final int secondImage = R.id.second_image;
    public static final int shimmer = R.id.shimmer;
    public static final int thirdImage = R.id.third_image;
}
