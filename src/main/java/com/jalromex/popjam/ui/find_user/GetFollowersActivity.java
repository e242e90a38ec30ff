/*
 * Starting screen for finding followers. It shows one of six collaboration images at random, and
 * selectedIndex, set once in onCreate by pickRandomImage, ties the shown image to the one later
 * launched. Tapping the image or the collab button logs a click and opens the creation flow in
 * collab mode with that same drawable decoded to a bitmap. The other two buttons open
 * JellyShakeActivity or the username search with the shared transition.
 */
package com.jalromex.popjam.ui.find_user;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.search.SearchUsernameActivity;

import common.CurrentUserHolder;

public final class GetFollowersActivity extends JCActivity {
    private ImageView initialImage;
    private MCButton collabButton;
    private int[] collabImages = {R.drawable.collab01,
            R.drawable.collab02,
            R.drawable.collab03,
            R.drawable.collab04,
            R.drawable.collab05,
            R.drawable.collab06
    };
    /**
     * Index into collabImages, from 0 to 5, chosen once per onCreate.
     */
    private int selectedIndex;

    private void onImageClick(View view) {

        openCreate();
    }

    private void onCollabButtonClick(View view) {
        openCreate();
    }

    private void onJellyShakeClick(View view) {

        openJellyShake();
    }

    private void onUsernameClick(View view) {

        openSearchUsername();
    }

    private void pickRandomImage() {
        // Math.random is in [0, 1), so the product is below 6 and floor gives 0 to 5; e.g. 0.83 *
        // 6 = 4.98 gives index 4, which is collab05.
        this.selectedIndex = (int) Math.floor(Math.random() * collabImages.length);
        initialImage.setImageDrawable(getResources().getDrawable(collabImages[selectedIndex]));
    }

    private void openCreate() {
        Eventing.INSTANCE.collabButtonClick();
        // The bitmap is decoded from the drawable currently shown, so the creation starts from the
        // image the user saw; the other arguments are fixed.
        CreateActivity.launchCollab(this,
                BitmapFactory.decodeResource(getResources(), collabImages[selectedIndex]),
                CurrentUserHolder.of(false),
                false,
                true);
    }

    public void openJellyShake() {
        startActivityWithTransition(new Intent(this, JellyShakeActivity.class));
    }

    public void openSearchUsername() {
        startActivityWithTransition(new Intent(this, SearchUsernameActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates, so JCActivity's handling of result 123456 for request 2456 still applies
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_followers);
        setTitle(getString(R.string.get_followers_title));

        initialImage = (ImageView) findViewById(R.id.collab_initial_image);
        initialImage.setOnClickListener(this::onImageClick);

        collabButton = (MCButton) findViewById(R.id.collab_button);
        collabButton.setOnClickListener(this::onCollabButtonClick);

        ((MCButton)findViewById(R.id.jellyShakeButton)).setOnClickListener(this::onJellyShakeClick);
        ((MCButton)findViewById(R.id.mUserNameButton)).setOnClickListener(this::onUsernameClick);

        pickRandomImage();
    }
}
