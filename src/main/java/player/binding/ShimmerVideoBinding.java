/*
 * Binds a ConstraintLayout root holding an AsyncImageView, a ShimmerLayout and a VideoView. bind
 * uses nested checks instead of a labeled block: each view found leads to the next lookup, and any
 * miss drops to a single throw at the end. container is not looked up; it is the root cast again,
 * so rootView and container are the same object.
 */
package player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnofen.common.views.views.image.AsyncImageView;
import com.evnofen.util.video.player.IdRes;
import com.evnofen.util.video.player.LayoutRes;
import com.evnofen.util.video.player.views.electro.VideoView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AsyncImageView imageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ShimmerLayout shimmerLayout;
    @NonNull
    public final VideoView videoView;

    private ShimmerVideoBinding(@NonNull ConstraintLayout rootView,
                                @NonNull AsyncImageView imageView,
                                @NonNull ConstraintLayout container,
                                @NonNull ShimmerLayout shimmerLayout,
                                @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.shimmerLayout = shimmerLayout;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShimmerVideoBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflated unattached with parent's layout params, then added only when attachToParent is
        // true.
        View root = inflater.inflate(LayoutRes.shimmer_video, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ShimmerVideoBinding bind(@NonNull View rootView) {
        // id always holds the last lookup attempted, which is the one that failed when the throw
        // is reached.
        int id = IdRes.imageView;
        AsyncImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            // The root is cast here and again below; a root that is not a ConstraintLayout throws
            // ClassCastException once the image view is found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = IdRes.shimmerLayout;
            ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {
                id = IdRes.videoView;
                VideoView videoView = ViewBindings.findChildViewById(rootView, id);
                // If the image and shimmer views are found but the video view is not, id stays at
                // videoView and the message names that resource.
                if (videoView != null) {
                    return new ShimmerVideoBinding(
                            (ConstraintLayout) rootView,
                            imageView,
                            container,
                            shimmerLayout,
                            videoView
                    );
                }
            }
        }
        // Reached by any of the three misses; getResourceName gives the readable id name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }
}
