/*
 * Shows a creation and lets the user copy a collaboration link for its feed item. onCreate takes
 * one of two paths. If the intent carries a serialized "feedItem" holder, the item is stored at
 * once and its image is loaded from its URL. Otherwise the creation extras are packed into a
 * FeedItemToPost by buildPost, shown from the raw bytes and posted, and the feed item only arrives
 * later in the success callback. copyLink depends on that shared feedItem field: while it is null,
 * tapping the copy button does nothing.
 */
package com.jalromex.popjam.ui.find_user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.common.util.concurrent.Futures;
import com.jalromex.jellychat.FeedItem;
import com.jalromex.jellychat.FeedItemToPost;
import com.jalromex.jellychat.PostToFeedResponse;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.enums.Environments;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.requests.thrift.CrashLoggingCallback;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;

import common.CurrentUserHolder;

import config.AppConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import threading.UiThread;

import target.SizedTarget;

import transition.ImageTransition;

/**
 * Shows a creation and copies a collaboration link for its feed item.
 */
public final class CollabActivity extends JCActivity {
    private ImageView initialImage;
    /**
     * Link base used when AppConfig.environment is Production; copyLink appends the feed item ID
     * value and a fixed subcampaign parameter to it.
     */
    private String productionUrl = "https://sdk.service.example/v1/web/templates/deeplink.html?action=collaborate&feedItemID=";
    /**
     * Used instead of productionUrl for every environment other than Production.
     */
    private String stagingUrl = "https://sdk.staging.service.example/v1/web/templates/deeplink.html?action=collaborate&feedItemID=";

    private int[] collabImages = {R.drawable.collab01,
            R.drawable.collab02,
            R.drawable.collab03,
            R.drawable.collab04,
            R.drawable.collab05,
            R.drawable.collab06
    };

    /**
     * Null until onCreate reads it from the intent or a post succeeds; copyLink checks it before
     * doing anything.
     */
    private FeedItem feedItem = null;

    /**
     * Copies optional values only when they are present and non-empty, so an empty sticker set, an
     * empty text list or an empty string leaves that field unset rather than set to an empty
     * value. isPhoto is copied whenever present, false included.
     */
    private FeedItemToPost buildPost(byte[] image, CurrentUserHolder<Set<StickerPosition>> stickerPositions,
                                    CurrentUserHolder<List<String>> textOnImages, CurrentUserHolder<String> text,
                                    CurrentUserHolder<Boolean> isPhoto) {
        FeedItemToPost feedItemToPost = new FeedItemToPost();
        feedItemToPost.setImageData(image);

        if (stickerPositions.isPresent() && stickerPositions.get().size() > 0) {
            feedItemToPost.setStickerPositions(stickerPositions.get());
        }
        if (text.isPresent() && !text.get().isEmpty()) {
            feedItemToPost.setText(text.get());
        }
        if (textOnImages.isPresent() && textOnImages.get().size() > 0) {
            feedItemToPost.setTextOnImage(textOnImages.get());
        }
        if (isPhoto.isPresent()) {
            feedItemToPost.setContainsPhoto(isPhoto.get());
        }

        return feedItemToPost;
    }

    private void loadImage(String imageUrl) {
        // The target is sized 608 by 608 and puts the loaded bitmap into initialImage when the
        // resource arrives.
        SizedTarget<Bitmap> target = new SizedTarget<Bitmap>(608, 608) {
            @Override
            public void onResourceLoaded(Bitmap loadedImage, ImageTransition glideAnimation) {
                initialImage.setImageBitmap(loadedImage);
            }
        };
        Glide.with(this)
                .j()
                .M0(imageUrl)
                .E0(target);
    }

    private void onCopyLinkClick(View view) {

        copyLink();
    }

    private void handleCreationIntent(Intent fromIntent) {
        // The image bytes are used unconditionally below, both for the post and for decoding into
        // the preview.
        byte[] imageData = fromIntent.getByteArrayExtra("CREATION_IMAGE");
        Set<StickerPosition> stickerPositions = (HashSet<StickerPosition>) fromIntent.getSerializableExtra("CREATION_ANIMATED_STICKER");
        List<String> textOnImages = fromIntent.getStringArrayListExtra("CREATION_TEXT_ON_IMAGES");
        // Stays null when the flag is false or missing, so fromNullable yields an absent holder
        // and buildPost skips setContainsPhoto; only true is ever sent from here.
        Boolean containsPhoto = null;
        if (fromIntent.getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false))
            containsPhoto = true;

        // Text is passed as absent, so posts built here never carry text, only image, stickers,
        // text-on-image and the photo flag.
        final FeedItemToPost feedItemToPost = buildPost(imageData, CurrentUserHolder.fromNullable(stickerPositions),
                CurrentUserHolder.fromNullable(textOnImages), CurrentUserHolder.absent(),
                CurrentUserHolder.fromNullable(containsPhoto));

        // The preview is shown from the local bytes at once, without waiting for the upload.
        initialImage.setImageBitmap(BitmapFactory.decodeByteArray(imageData, 0, imageData.length));
        // Each post gets a fresh random UUID as its front-end ID.
        feedItemToPost.setFrontEndId(UUID.randomUUID().toString());
        // The post runs asynchronously; until onSuccess stores the returned feed item, the copy
        // button has nothing to copy.
        Futures.addCallback(JCApp.getApiClient().postCreation(
                feedItemToPost,
                false,
                true
        ), new CrashLoggingCallback<PostToFeedResponse>() {
            @Override
            public void onSuccess(PostToFeedResponse stringResponse) {
                feedItem = stringResponse.getFeedItem();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure feedItem stays null, so the copy button keeps doing nothing.
                super.onFailure(throwable);
            }
        });
    }

    /**
     * Logs the copy and an invite with count 0, an empty list and channel "copy_link". It then
     * builds the URL for the current environment, e.g. an ID value of 123 gives the base followed
     * by "123&subcampaign=40410". The URL goes on the clipboard as plain text labelled "collab
     * url", and LinkCopiedActivity opens.
     */
    public void copyLink() {
        if (feedItem != null) {
            Eventing.INSTANCE.copyLinkButtonClick(feedItem.getFeedItemId().getValue(), "collab");
            Eventing.INSTANCE.invitesSent(0, new ArrayList<String>(), "copy_link", "collab");
            String baseUrl = (AppConfig.environment == Environments.Production ? this.productionUrl : this.stagingUrl);
            String url = baseUrl + feedItem.getFeedItemId().getValue() + "&subcampaign=40410";
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("collab url", url);
            clipboard.setPrimaryClip(clip);
            // Finishing before starting the confirmation removes this screen from the back stack,
            // so going back from the confirmation does not return here.
            finish();
            startActivityWithTransition(new Intent(this, LinkCopiedActivity.class));
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collab_invite);
        setTitle(getString(R.string.collab_invite_title));

        initialImage = (ImageView) findViewById(R.id.collab_initial_image);
        final Bundle extras = getIntent().getExtras();
        // A holder that is present in the extras but empty still takes this branch and sets
        // nothing, leaving the image blank and feedItem null.
        if (extras != null && extras.getSerializable("feedItem") != null) {
            CurrentUserHolder<FeedItem> feedItemHolder = (CurrentUserHolder<FeedItem>) extras.getSerializable("feedItem");
            if (feedItemHolder != null && feedItemHolder.isPresent()) {
                feedItem = feedItemHolder.get();
                final String imageUrl = feedItemHolder.get().getContents().getImage().getValue();
                // The image load is posted to the main thread.
                UiThread.runOnMain(() -> loadImage(imageUrl));
            }
        } else {
            handleCreationIntent(this.getIntent());
        }

        ((MCButton)findViewById(R.id.mCopyLinkButton)).setOnClickListener(this::onCopyLinkClick);
    }

    /**
     * Any menu item, not only home, is handled as back navigation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }
}
