/*
 * Copies R.id view ids into static int fields, each named in camel case after its id with no
 * prefix dropped, so this package's views can name ids through one class.
 */
package fl;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class ResourceIds {
    private ResourceIds() {}

    public static final int alternateImage = R.id.alternate_image;
    public static final int asyncImage = R.id.async_image;
    public static final int caption = R.id.caption;
    public static final int container = R.id.container;
    public static final int divider = R.id.divider;
    public static final int firstImage = R.id.first_image;
    /**
     * FriendsListStyles.highlightableText has the same name but holds the layout id, not this view
     * id, so the two are different resources and the holder class decides which one a caller gets.
     */
    public static final int highlightableText = R.id.highlightable_text;
    public static final int icon = R.id.icon;
    public static final int iconImage = R.id.icon_image;
    public static final int image = R.id.image;
    public static final int imageText = R.id.image_text;
    public static final int label = R.id.label;
    public static final int mediaButton = R.id.media_button;
    public static final int overlay = R.id.overlay;
    public static final int overlayContainer = R.id.overlay_container;
    public static final int permissionView = R.id.permission_view;
    public static final int richButton = R.id.rich_button;
    public static final int richText = R.id.rich_text;
    public static final int secondImage = R.id.second_image;
    public static final int shapeableImage = R.id.shapeable_image;
    public static final int shimmer = R.id.shimmer;
    public static final int thirdImage = R.id.third_image;
}
