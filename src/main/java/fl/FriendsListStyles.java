/*
 * Copies R.layout ids into static int fields, each named in camel case after its layout; the class
 * only holds these values.
 */
package fl;

import com.jalromex.popjam.R;

/**
 * Names the app's resources (R) that this package's views and bindings use.
 */
public final class FriendsListStyles {
    /**
     * The private constructor keeps the holder from being instantiated, so only its static fields
     * are read.
     */
    private FriendsListStyles() {}

    public static final int highlightableText = R.layout.highlightable_text;
    public static final int imagePostEmailCapture = R.layout.image_post_email_capture;
    public static final int imageText = R.layout.image_text;
    public static final int listCarousel = R.layout.list_carousel;
    public static final int listCarouselSecondary = R.layout.list_carousel_secondary;
    /**
     * Unlike the other fields, whose names follow their layouts one for one, this one drops the
     * fl_ prefix of fl_recycler.
     */
    public static final int recycler = R.layout.fl_recycler;
    public static final int resendPostEmailPermissions = R.layout.resend_post_email_permissions;
    public static final int richTextButton = R.layout.rich_text_button;
    public static final int shapeImageMediaButton = R.layout.shape_image_media_button;
    public static final int shapeImageText = R.layout.shape_image_text;
    public static final int shimmerImage = R.layout.shimmer_image;
    public static final int shimmerOverlay = R.layout.shimmer_overlay;
    public static final int shimmerOverlayImage = R.layout.shimmer_overlay_image;
    public static final int shimmerPhoto = R.layout.shimmer_photo;
    public static final int squareCarousel = R.layout.square_carousel;
}
