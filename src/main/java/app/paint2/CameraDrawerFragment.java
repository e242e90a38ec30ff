package app.paint2;

import com.bumptech.glide.request.target.SimpleTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.request.transition.Transition;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;

import com.bumptech.glide.Glide;
import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.create.CameraFragment;
import com.jalromex.popjam.ui.create.CreateActivityFragment;
import com.jalromex.popjam.ui.new_structure.custom_views.camera.FilterSelectionView;

import app.drawing.tool.ImageItem;

import util.Optional;

import drawing.DrawingViewController;

public final class CameraDrawerFragment extends CreateActivityFragment {
    private boolean hideGalleryButton;
    private CameraFragment listener = null;

    private ImageButton galleryButton;
    private ImageButton takePhotoButton;
    private FilterSelectionView filterSelection;

    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * created, which AndroidX requires.
     */
    private ActivityResultLauncher<String> galleryLauncher = registerForActivityResult(
            new GetContent(), new ActivityResultCallback<Uri>() {
                @Override
                public void onActivityResult(final Uri result) {
                    // The picker returns null when the user backs out without choosing an image;
                    // nothing is loaded or reported then.
                    if (result == null) {
                        return;
                    }
                    loadImage(result);
                    getCreateActivity().getTabController().onImagePicked();
                }
            });

    /**
     * Static factory method to create a new instance
     * of this fragment using the provided parameters.
     *
     * @param args The arguments for the created fragment.
     * @return A new instance of this fragment.
     */
    public static CameraDrawerFragment newInstance(final Bundle args) {
        final CameraDrawerFragment fragment = new CameraDrawerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadImage(final Uri imageUri) {
        // No load is started for an activity that is already finishing.
        if (!getActivity().isFinishing()) {
            Glide
                    .with(this).asBitmap()
                    .load(imageUri.toString())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(final Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            Toast.makeText(getActivity(),
                                    "Unable to load this image. Please try another one.", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap> glideAnimation) {
                            // The load finishes asynchronously, and the fragment may have been
                            // detached by then.
                            if (getActivity() != null) {
                                final ImageItem item = new ImageItem(getActivity(), bitmap);
                                final DrawingViewController controller = (DrawingViewController)
                                        getCanvasState().get();
                                // The decoded bitmap is added as a new item on the drawing
                                // controller.
                                controller.addImageItem(item, true);
                            }
                        }
                    });
        }
    }

    /**
     * Requires setListener() to have been called first.
     */
    private void takePhoto() {
        listener.hideCameraSwitch();
        listener.takePhoto(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_camera_drawer, container, false);
        final Optional<Bundle> args = Optional.ofNullable(getArguments());
        // Without arguments, hideGalleryButton stays false and the gallery button is shown.
        if(args.isPresent()) {
            hideGalleryButton = args.get().getBoolean("HIDE_GALLERY_BUTTON");
        }
        this.galleryButton = (ImageButton) v.findViewById(R.id.open_gallery_button);
        if (!hideGalleryButton) {
            this.galleryButton.setOnClickListener(view -> {
                onGalleryClick(view);
            });
        } else {
            // When hidden, the button gets no click listener.
            this.galleryButton.setVisibility(View.GONE);
        }
        this.takePhotoButton = (ImageButton) v.findViewById(R.id.take_photo_button);
        this.takePhotoButton.setOnClickListener(view -> {
            onTakePhotoClick(view);
        });
        this.filterSelection = (FilterSelectionView) v.findViewById(R.id.filter_selection);
        this.filterSelection.setCameraToolBarFragmentBase(this);
        return v;
    }

    private void onGalleryClick(final View view) {
        openGallery();
    }

    private void onTakePhotoClick(final View view) {
        takePhoto();
    }

    public void resetTakePhotoButton() {
        this.takePhotoButton.setImageResource(R.drawable.bkg_button_transparent);
    }

    public void onPickerClosed() {
        this.listener.refreshFilters();
    }

    public void setListener(final CameraFragment listener) {
        this.listener = listener;
    }

    public void clearFilters() {
        this.filterSelection.clear();
    }

    public void showTakePhotoIcon() {
        this.takePhotoButton.setImageResource(R.drawable.ico_photoplus);
    }

    public void openGallery() {
        this.galleryLauncher.launch("image/*");
    }

}
