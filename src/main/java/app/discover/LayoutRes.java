package app.discover;

import com.jalromex.popjam.R;

/**
 * Names the app's layouts (R) that the discover screen's gallery binding inflates.
 */
public final class LayoutRes {
    private LayoutRes() {}

    public static final int gallery = R.layout.gallery;
}
