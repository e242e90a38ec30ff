package app.discover;

import com.jalromex.popjam.R;

/**
 * Names the app's view ids (R) that the discover screen's gallery binding looks up.
 */
public final class IdRes {
    private IdRes() {}

    public static final int galleryList = R.id.gallery_list;
    public static final int refreshLayout = R.id.refresh_layout;
}
