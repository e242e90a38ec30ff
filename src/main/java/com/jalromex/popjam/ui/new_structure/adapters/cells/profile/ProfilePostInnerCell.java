/*
 * Renders one post thumbnail tile by inflating profile_inner_cell into itself. bind stores the
 * post and setupInnerCell fills in the thumbnail, the story, animated-sticker and rejam badges, a
 * click listener, and a colored rich content footer with a type icon. A tap notifies the
 * PostInteractor and then removes the listener. reset clears the cell for reuse, and subclasses
 * call disableClicks before binding or adjust views after setupInnerCell.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.models.feed.FeedPost;
import com.jalromex.popjam.ui.new_structure.custom_views.AnimatedStickersView;

import d2.h_2;

import images.ImageLoader;

import actions.TapAction;

import richcontent.RichContentType;

public class ProfilePostInnerCell extends RelativeLayout {

    /**
     * Receives the bound post when its thumbnail is tapped.
     */
    public interface PostInteractor {
        void onPostSelected(FeedPost post);
    }

    private TapAction tapAction;
    private PostInteractor interactor;
    private FeedPost post;
    /**
     * Set by disableClicks and never cleared in this class, so it holds for every later bind of
     * the same cell.
     */
    private boolean clickDisabled;

    /**
     * Four x/y radius pairs in RoundRectShape order: top-left, top-right, bottom-right,
     * bottom-left. Only the two bottom corners are rounded, by 12 px.
     */
    private final float[] cornerRadii = new float[] { 0, 0, 0, 0, 12, 12, 12, 12 };

    /**
     * One drawable per cell whose paint color is overwritten on each bind. The inset is null, so
     * the same array serves only as outer radii and the shape is filled solid.
     */
    private final ShapeDrawable footerBackground = new ShapeDrawable(new RoundRectShape(cornerRadii, null, cornerRadii));

    private final ProgressBar progressBar;
    protected ImageView postThumb;
    private final ImageView animatedIcon;
    private final ImageView rejamIcon;
    private final ImageView storyIcon;
    private final AnimatedStickersView stickersView;
    protected final ImageView richContentFooter;

    public ProfilePostInnerCell(Context context) {
        this(context, null);
    }

    public ProfilePostInnerCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every view field is looked up after inflation, so the layout must contain each id, or the
     * matching field is null.
     */
    public ProfilePostInnerCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();

        progressBar = findViewById(R.id.progressBar);

        postThumb = findViewById(R.id.mPostThumb1);
        animatedIcon = findViewById(R.id.animatedIcon1);
        stickersView = findViewById(R.id.stickerCanvas1);
        richContentFooter = findViewById(R.id.mRichContentFooter);
        rejamIcon = findViewById(R.id.mRejamIcon);
        storyIcon = findViewById(R.id.mStoryIcon);
    }

    /**
     * Skips the load only when the context is an Activity that is finishing; a non-Activity
     * context always loads.
     */
    private void loadImage(String url) {
        if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
            ImageLoader.load(url, postThumb, ImageLoader.Size.S);
        }
    }

    private void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.profile_inner_cell, this, true);
    }

    /**
     * Removing the listener after notifying stops repeat taps from reporting the same post until
     * the next bind attaches it again.
     */
    private void onPostClicked(View view) {
        if (tapAction != null) {
            tapAction.run();
        }

        if (interactor != null) {
            interactor.onPostSelected(post);
        }
        postThumb.setOnClickListener(null);
    }

    public void bind(FeedPost post) {
        this.post = post;
        setupInnerCell(post);
    }

    /**
     * Prepares a recycled cell: it clears the image and listener, drops tapAction, and hides the
     * badges, footer and progress bar.
     */
    public void reset(){
        postThumb.setImageBitmap(null);
        postThumb.setOnClickListener(null);
        tapAction = null;
        animatedIcon.setVisibility(GONE);
        stickersView.setVisibility(GONE);
        rejamIcon.setVisibility(GONE);
        Glide.t(getContext()).o(postThumb);
        richContentFooter.setVisibility(GONE);
        progressBar.setVisibility(GONE);
    }

    protected void disableClicks() {
        clickDisabled = true;
    }

    public void setInteractor(PostInteractor interactor) {
        this.interactor = interactor;
    }

    protected void setupInnerCell(FeedPost post) {
        // Cleared first so that a reused cell never shows the previous post's image, even when the
        // method returns early below.
        postThumb.setImageBitmap(null);

        // A post flagged as needing an update gets only the cleared thumbnail; badges, listener
        // and footer keep their earlier state.
        if (post.isUpdateNeeded()) {
            return;
        } else {
            // The sticker view gets the post even for multi-item posts, where it is hidden just
            // below.
            stickersView.setPost(post, post.getAnimatedStickerPositions(), false);
            if (post.isMultiItemPost()) {
                animatedIcon.setVisibility(GONE);
                stickersView.setVisibility(GONE);
                storyIcon.setVisibility(VISIBLE);
            } else {
                // For example, 2 sticker positions show both the badge and the canvas, while 0
                // hides both; the story icon is hidden in either case.
                if (post.getAnimatedStickerPositions().size() > 0) {
                    animatedIcon.setVisibility(VISIBLE);
                    stickersView.setVisibility(VISIBLE);
                    storyIcon.setVisibility(GONE);
                } else {
                    animatedIcon.setVisibility(GONE);
                    stickersView.setVisibility(GONE);
                    storyIcon.setVisibility(GONE);
                }
            }

            // Image precedence: a multi-item post uses its first item's image, a chat post gets a
            // fixed drawable, and any other post uses its image URL.
            if (post.isMultiItemPost()) {
                loadImage(post.getFirstMultiItemPostImageUrl());
            } else if (post.isChatPost()) {
                postThumb.setImageDrawable(h_2.e(getResources(), R.drawable.update_popjam_image, null));
            } else {
                loadImage(post.getImageUrl());
            }

            if (post.isSetReJams()) {
                rejamIcon.setVisibility(VISIBLE);
            } else {
                rejamIcon.setVisibility(GONE);
            }

            if (post.isPendingModeration() || clickDisabled) {
                // posts awaiting moderation or with clicks disabled get no click listener
            } else {
                postThumb.setOnClickListener(this::onPostClicked);
            }

            RichContentType richContentType = RichContentType.fromPost(post);
            // Checked before any color is applied, so a footer hidden here is never recolored.
            if (RichContentType.hidesFooter(post)) {
                richContentFooter.setVisibility(View.GONE);
                return;
            }
            // Any rich type gets its color and is shown here; the switch below adds the icon, and
            // its default branch hides the footer again.
            if (!richContentType.equals(RichContentType.NOT_RICHCONTENT)) {
                footerBackground.getPaint().setColor(richContentType.getColor());
                richContentFooter.setBackgroundDrawable(footerBackground);
                richContentFooter.setVisibility(View.VISIBLE);
            }
            // Each branch repeats loadImage's finishing-Activity check before asking Glide for the
            // type's icon, so a finishing Activity leaves the footer colored but without an icon.
            switch (richContentType) {
                case VIDEO:
                    if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                        Glide.t(getContext())
                                .u(R.drawable.iconvideo)
                                .H0(richContentFooter);
                    }
                    break;
                // Personality tests and quizzes share the quiz icon.
                case PERSONALITY_TEST:
                case QUIZ:
                    if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                        Glide.t(getContext())
                                .u(R.drawable.a_popjam_feed_item_quiz_icon)
                                .H0(richContentFooter);
                    }
                    break;
                case GAME:
                    if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                        Glide.t(getContext())
                                .u(R.drawable.a_popjam_feed_item_games_icon)
                                .H0(richContentFooter);
                    }
                    break;
                case POLL:
                    if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
                        Glide.t(getContext())
                                .u(R.drawable.a_popjam_feed_item_polls_icon)
                                .H0(richContentFooter);
                    }
                    break;
                // NOT_RICHCONTENT also ends here, which hides a footer left visible by an earlier
                // bind of this cell.
                default:
                    richContentFooter.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
