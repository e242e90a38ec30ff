/*
 * Binds a layout whose root is itself the AsyncImageView, so there is no child lookup: inflate
 * creates the view and bind just casts it.
 */
package player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnofen.common.views.views.image.AsyncImageView;
import com.evnofen.util.video.player.LayoutRes;

import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
    @NonNull
    private final AsyncImageView rootView;
    @NonNull
    public final AsyncImageView imageView;

    /**
     * Both fields hold the same view object; imageView is the root.
     */
    private ImageOnlyBinding(@NonNull AsyncImageView rootView, @NonNull AsyncImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public AsyncImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageOnlyBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent is used only for layout params here; attaching happens below when requested.
        View root = inflater.inflate(LayoutRes.image_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageOnlyBinding bind(@NonNull View rootView) {
        // A null root is rejected here; casting null would not fail and would give a binding
        // holding nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // A root of any other view type throws ClassCastException.
            AsyncImageView view = (AsyncImageView) rootView;
            return new ImageOnlyBinding(view, view);
        }
    }
}
