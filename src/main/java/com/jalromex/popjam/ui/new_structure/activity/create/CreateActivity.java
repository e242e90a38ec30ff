/*
 * Drawing screen where a user builds an image and sends it to the destination chosen by the
 * CALLED_FROM intent extra. The static launch helpers first show a ChoiceDialog and, on a positive
 * choice, start this activity with extras that onCreate reads to configure the tab controller,
 * preload a bitmap and pick the exit animation. Pressing send runs submitCreation, which exports
 * the drawing into a result intent and then uploads it through the view model or a repository,
 * posts a comment, or stores a postCallback and opens the post launcher, whose result later runs
 * that callback. All error listeners registered in setupCallbacks lead into onError, which ends
 * the loading and sending state.
 */
package com.jalromex.popjam.ui.new_structure.activity.create;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import creation.CreationController;

import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.R;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.find_user.CollabActivity;
import com.jalromex.popjam.ui.new_structure.activity.JCActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.CreateTabView;

import holder.CurrentUserHolder;

import users.UserRepository;

import lang.Unit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;

import tagging.Tag;

import model.FeedItem;
import model.StickerPayload;
import model.TagPair;

import callbacks.ResultCallback;

import repository.FeedRepository;
import repository.GroupRepository;

import drawing.DrawingListener;

import collab.CollabRepository;
import events.EventRepository;
import profile.UserViewModel;
import network.NetworkChecker;
import drawing.DrawingController;
import tracking.EventTracker;
import origin.CalledFrom;
import tabs.CreateTabController;
import modes.CreateMode;
import choice.ChoiceDialog;
import dialogs.DialogHelper;
import imaging.BitmapCodec;
import mapping.StickerMapper;
import imagecache.ImageProvider;
import onboarding.TutorialState;
import tutorial.TutorialFlow;
import logging.Logger;
import errors.ErrorType;
import errors.Errors;

public final class CreateActivity extends JCActivity implements DrawingListener {

    @Inject
    CreationController creationController;

    @Inject
    UserViewModel userViewModel;

    @Inject
    GroupRepository groupRepository;

    @Inject
    FeedRepository feedRepository;

    @Inject
    CollabRepository collabRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    EventRepository eventRepository;

    @Inject
    EventTracker eventTracker;

    /**
     * Overwritten in onCreate from EXIT_VERTICALLY, which defaults to true; exitActivity plays the
     * vertical back animation only when it is set.
     */
    private boolean exitVertically = false; /* Animation / Transition flag */

    /**
     * Read only in onCreateOptionsMenu, where it enables both the undo and the trash item.
     */
    private boolean menuEnabled = true; /* Enable menu */
    /**
     * Set in onCreate only when the tutorial is at STEP2; the first updateSendButton call then
     * completes step 3 and clears it.
     */
    private boolean tutorialPending = false; /* Tutorial step still to be completed */
    /**
     * ORed with hasContent in the send button checks; with its false default, an empty drawing
     * keeps send disabled.
     */
    private boolean sendEnabled = false; /* Enable send */

    private CreateTabView createTabView;
    private View drawingAlignView;
    private CreateTabController tabController;
    private RelativeLayout loadingView;
    private RelativeLayout creationRoot;

    /* Launcher for the post target and the callback it hands its result to */
    private androidx.activity.result.ActivityResultLauncher<String> postLauncher;
    /**
     * Holds the pending post action; postCreation or postToGroup must assign it before
     * postLauncher.launch, because invokeResultCallback calls it without a null check.
     */
    private ResultCallback<? super String, ? super FeedItem, Unit> postCallback;

    /**
     * Resolved in onCreate from CALLED_FROM with FEED_POST as the fallback, and can be rewritten
     * in submitCreation to POST_TO_GROUP or FEED_POST_COMMENT.
     */
    private CalledFrom calledFrom;
    /**
     * Set only when the intent carries OPTIONAL_FEED_ITEM_ID; a non-null value turns a send into a
     * feed comment.
     */
    private String feedItemId;

    /**
     * Attaches the collab repository before starting the creation controller, then routes every
     * error listener to onError; onCreate calls it after injection and after calledFrom is
     * resolved.
     */
    private void setupCallbacks() {
        creationController.setCollabRepository(collabRepository);
        creationController.start();

        userViewModel.setOnSaveErrorListener(this::onSaveError);
        userViewModel.setOnDrawingErrorListener(this::onDrawingError);
        creationController.setOnStickerErrorListener(this::onStickerError);
        creationController.setOnPostErrorListener(this::onPostError);

        groupRepository.setOnErrorListener(this::onFeedError);
    }

    /**
     * Whatever target name and feed item the launcher reports are handed to the current
     * postCallback through invokeResultCallback.
     */
    private void setupGalleryLauncher() {
        postLauncher = eventTracker.registerPostLauncher(this, (name, i) -> {
            return invokeResultCallback(name, i);
        });
    }

    /**
     * Completes tutorial step 3 on the creation root and clears the flag, so updateSendButton does
     * this only once.
     */
    protected void resetTutorial() {
        JCApp.getTutorialFlow(this).completeStep(3, creationRoot);
        tutorialPending = false;
    }

    /**
     * The dialog's boolean becomes loadExistingStickers in startCreateWithStickers, so a negative
     * choice starts nothing.
     */
    public static void launchCollab(
            Activity callingActivity,
            Bitmap creationBitmap,
            CurrentUserHolder<Boolean> userIsPopjammer,
            boolean hideCreationGallery,
            boolean isCreate
    ) {
        new ChoiceDialog((success) ->
                startCreateWithStickers(
                        callingActivity,
                        creationBitmap,
                        hideCreationGallery,
                        userIsPopjammer,
                        isCreate,
                        success
                )).show(callingActivity);
    }

    /**
     * Same dialog gate as launchCollab; the given result value becomes the request code of the
     * comment screen.
     */
    public static void launchFeedComment(
            Activity callingActivity,
            Bitmap creationBitmap,
            int result,
            CurrentUserHolder<Boolean> userIsPopjammer,
            boolean hideCreationGallery
    ) {
        new ChoiceDialog((success) ->
                startCreateForComment(callingActivity, creationBitmap, hideCreationGallery, userIsPopjammer, result, success)
        ).show(callingActivity);
    }

    /**
     * Plain creation entry; the dialog answer decides whether startCreate opens the screen at all.
     */
    public static void launchCreate(Activity callingActivity, final int requestCode, final CalledFrom origin) {
        new ChoiceDialog((success) ->
                startCreate(callingActivity, origin, requestCode, success)
        ).show(callingActivity);
    }

    /**
     * Send is enabled only while online and when the drawing has content or sendEnabled is set;
     * without a drawing controller, online plus sendEnabled is required. Example: online, empty
     * drawing, sendEnabled false gives a disabled button.
     */
    @Override
    public void updateSendButton() {
        if (tutorialPending) {
            resetTutorial();
        }
        if (getCreationOptional().isPresent()) {
            createTabView.setSendButtonState(getOnline() && (getCreationOptional().get().hasContent() || sendEnabled));
            getCreationOptional().get().refresh();
        } else {
            createTabView.setSendButtonState(getOnline() && sendEnabled);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Uses the passed isOnline instead of getOnline; with no drawing controller the button follows
     * connectivity alone, unlike updateSendButton, which also needs sendEnabled.
     */
    @Override
    protected void onNetworkStateChanged(boolean isOnline) {
        if (getCreationOptional().isPresent()) {
            createTabView.setSendButtonState(isOnline && (getCreationOptional().get().hasContent() || sendEnabled));
        } else {
            createTabView.setSendButtonState(isOnline);
        }
    }

    protected void setLoading(boolean loading) {
        if(loading) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the tab view into its sending state; clearTabView stops it again when a send is refused
     * or fails.
     */
    public void resetDrawing() {
        createTabView.startSending();
    }

    /**
     * The comment is sent with the referrer item's id, or null when no item is given, via idOf.
     */
    private void postFeedComment(String parentId, FeedItem item, String bitmap, List<StickerPayload> stickers, boolean includeScaledImage) {
        creationController.postComment(parentId, CurrentUserHolder.fromNullable(item).transform((item1) -> idOf(item1)).orNull(), bitmap, includeScaledImage, stickers);

    }

    /**
     * Resets the tab controller and clears the brush, colour and sticker selections in the tools
     * fragment.
     */
    @Override
    public void releaseResources() {
        getTabController().reset();
        getTabController().getToolsFragment().clearBrushSelection();
        getTabController().getToolsFragment().clearColourSelection();
        getTabController().getToolsFragment().clearStickerSelection();
    }

    /**
     * Recomputes the send state as updateSendButton does and returns to draw mode; it reads the
     * drawing controller without a presence check, so one must exist.
     */
    @Override
    public void resetMode() {
        createTabView.setSendButtonState(getOnline() && (getCreationOptional().get().hasContent() || sendEnabled));
        createTabView.setMode(CreateMode.DRAW);
    }

    public CreateTabController getTabController() {
        return tabController;
    }

    /**
     * Fetched from the drawing fragment on every call, not cached, so it always reflects the
     * fragment's current controller.
     */
    CurrentUserHolder<DrawingController> getCreationOptional() {
        return getTabController().getDrawingFragment().getDrawingController();
    }

    public void clearTabView() {
        createTabView.stopSending();
    }

    /**
     * The stored callback posts to the feed with whatever target the launcher returns; launching
     * with null means no preset group.
     */
    private void postCreation(HashSet<StickerPosition> animated, String bitmap, boolean includeScaledImage, ArrayList<TagPair> tags) {
        postCallback = (group, feedItem) -> postToFeed(animated, bitmap, includeScaledImage, tags, group, feedItem);
        postLauncher.launch(null);
    }

    /**
     * Like postCreation, but the launcher starts with the group id, and the callback passes that
     * id as the post's final argument.
     */
    private void postToGroup(String groupId, String bitmap, HashSet<StickerPosition> animated, boolean includeScaledImage, ArrayList<TagPair> tags) {
        postCallback = (subGroup, feedItem) ->
                postToGroupWithId(animated, bitmap, includeScaledImage, tags, groupId, subGroup, feedItem);
        postLauncher.launch(groupId);
    }

    /**
     * Offline, it shows a toast and undoes the loading and sending state. Online, it copies the
     * export data into an intent, records a drawing event, and then dispatches on calledFrom.
     */
    private void submitCreation(Context context) {
        if (!NetworkChecker.isConnected(context)) {
            Toast.makeText(context,"You must be connected to the internet to post a creation!",Toast.LENGTH_SHORT).show();
            setLoading(false);
            clearTabView();
        } else {
            // exportImage receives true only for the cover, profile and group cover targets.
            byte[] bitmap = getCreationOptional().get().exportImage((calledFrom == CalledFrom.COVER_IMAGE || calledFrom == CalledFrom.PROFILE_IMAGE || calledFrom == CalledFrom.GROUP_COVER));
            HashSet<StickerPosition> sPs = getCreationOptional().get().getAnimatedStickers();
            HashSet<Tag> tags = getCreationOptional().get().getTags();
            Intent i;
            // Starting a collab hands the intent to CollabActivity; every other target returns it
            // through setResult.
            if (calledFrom == CalledFrom.CREATE_COLLAB) {
                i = new Intent(this, CollabActivity.class);
            } else {
                i = new Intent();
            }
            i.putExtra("CREATION_IMAGE", bitmap);
            i.putExtra("CREATION_ANIMATED_STICKER", sPs);
            i.putExtra("CREATION_TEXT_ON_IMAGES", getCreationOptional().get().getTextOnImages());
            // The non-short-circuit | evaluates all three checks; the result is true if any
            // gallery photo, camera photo or tab-level photo is present.
            Boolean containsPhoto = getCreationOptional().get().getPhotoCount() > 0 | getCreationOptional().get().getCameraPhotoCount() > 0 | getTabController().containsPhoto();
            i.putExtra("CREATION_PHOTO_ON_IMAGE", containsPhoto);

            // The controller is shut down once its data is in the intent; the event counts below
            // are still read from it afterwards.
            getCreationOptional().get().shutdown();

            // Stays null for every target other than the two collab cases.
            String useCase = null;
            if (calledFrom == CalledFrom.CREATE_COLLAB) {
                useCase = "start";
            } else if (calledFrom == CalledFrom.FINISH_COLLAB) {
                useCase = "complete";
            }

            DrawingController controller = getCreationOptional().get();
            Eventing.INSTANCE.drawingCreated(controller.getStrokeCount(), controller.getPhotoCount(), controller.getCameraPhotoCount(), controller.getStickerCoverage(), controller.getTextCoverage(), 0, useCase);

            // Only CREATE_COLLAB skips this branch and goes straight to CollabActivity.
            if (calledFrom != CalledFrom.CREATE_COLLAB) {
                setResult(Activity.RESULT_OK, i);
                FeedItem feedItem = feedRepository.getReferrerItem();

                // NO_WRAP keeps the Base64 payload on one line with no newline characters.
                String bitmap64String = Base64.encodeToString(bitmap, Base64.NO_WRAP);

                /* A referrer item or a feed item id decides where the creation goes, */
                /* and the calling activity gets RESULT_CANCELED */
                if (feedItem != null || feedItemId != null) {
                    if (feedItem != null) {
                        calledFrom = CalledFrom.POST_TO_GROUP;
                    }
                    // Checked after the referrer check, so the comment target wins: a referrer
                    // item plus a feedItemId ends as FEED_POST_COMMENT.
                    if (feedItemId != null) {
                        calledFrom = CalledFrom.FEED_POST_COMMENT;
                    }
                    setResult(Activity.RESULT_CANCELED, i);
                }

                // Cover, profile and group cover upload directly and show the loading view here;
                // the post paths defer the loading view to their callbacks.
                switch (calledFrom) {
                    case COVER_IMAGE:
                        resetDrawing();
                        setLoading(true);
                        userViewModel.uploadCoverImage(bitmap64String, containsPhoto);
                        break;
                    case PROFILE_IMAGE:
                        resetDrawing();
                        setLoading(true);
                        userViewModel.uploadProfileImage(bitmap64String, containsPhoto);
                        break;
                    case GROUP_COVER:
                        resetDrawing();
                        setLoading(true);
                        groupRepository.uploadGroupCover(bitmap64String);
                        break;
                    case POST_TO_GROUP:
                        // With no OPTIONAL_GROUP_ID nothing is posted and no loading state is
                        // shown.
                        String groupId = this.getIntent().getStringExtra("OPTIONAL_GROUP_ID");
                        if (groupId != null) {
                            postToGroup(groupId, bitmap64String, sPs, containsPhoto, toTagPairs(tags));
                        }
                        break;
                    case FEED_POST_COMMENT:
                        resetDrawing();
                        setLoading(true);
                        // Each animated sticker position is mapped to a payload before the comment
                        // is sent.
                        ArrayList<StickerPayload> stickers = new ArrayList<>();
                        for (StickerPosition sticker : sPs) {
                            stickers.add(StickerMapper.toPayload(sticker));
                        }
                        String targetId = feedItemId;
                        if (targetId != null) {
                            postFeedComment(targetId, feedItem, bitmap64String, stickers, containsPhoto);
                        } else {
                            // A missing id goes to onError with a non-null throwable, which ends
                            // loading and sending and logs instead of finishing.
                            onError(new NullPointerException());
                        }
                        break;
                    // Collab, feed post and any other value reach the launcher-based post.
                    case FINISH_COLLAB:
                    case CREATE_COLLAB:
                    case FEED_POST:
                    default:
                        postCreation(sPs, bitmap64String, containsPhoto, toTagPairs(tags));
                        break;
                }
            } else {
                // finish runs before startActivity, so this screen leaves the back stack while
                // CollabActivity opens.
                finish();
                startActivity(i);
            }
        }
    }


    /**
     * Keeps only tags with both an id and a label; of three tags where one lacks a label, two
     * pairs come back, in the set's iteration order.
     */
    private ArrayList<TagPair> toTagPairs(HashSet<Tag> tags) {
        ArrayList<TagPair> tagPairs = new ArrayList<>();
        for (Tag tag : tags) {
            if (tag.getLabel().isPresent() && tag.getId().isPresent()) {
                tagPairs.add(new TagPair(tag.getId().get(), tag.getLabel().get()));
            }
        }
        return tagPairs;
    }

    private void closeSubTabs() {
        if (tabController.hasOpenSubTab()) {
            tabController.getSubTab().close();
        }
    }

    /**
     * The keyboard is hidden before the panel closes.
     */
    private void dismissPanel() {
        if (tabController.isPanelOpen()) {
            hideKeyboard();
            tabController.closePanel();
        }
    }

    /**
     * Any sub tab and panel close first; a confirmation dialog appears only when the drawing has
     * content, otherwise the screen exits directly.
     */
    @Override
    public void onBackPressed() {
        closeSubTabs();
        dismissPanel();
        if (getCreationOptional().get().hasContent()) {
            DialogHelper.showConfirmation(this,
                    R.string.delete_creation,
                    R.string.delete_creation_body,
                    R.string.delete_creation_confirm,
                    R.string.delete_creation_cancel,
                    true,
                    (dialog, which) -> onDeleteConfirmed(dialog, which));
        } else {
            exitActivity();
        }
    }

    /**
     * While the tutorial is showing the back press does nothing; otherwise it clears the shared
     * image provider, runs the default back and applies the vertical animation only if
     * exitVertically is set.
     */
    private void exitActivity() {
        /* leaving is blocked while the tutorial is shown */
        boolean notTutorial = JCApp.getTutorialState(this).getPhase() != TutorialState.Phase.SHOW_TUTORIAL;
        if (notTutorial) {
            ImageProvider.INSTANCE.clear();
            super.onBackPressed();
            if (exitVertically) {
                overridePendingTransition(R.anim.activity_back_in_vertical, R.anim.activity_back_out_vertical);
            }
        }
    }

    /**
     * A null throwable closes the screen; a real error ends loading and sending and logs a default
     * error built from this activity.
     */
    private void onError(Throwable throwable) {
        if (throwable == null) {
            finish();
        } else {
            setLoading(false);
            clearTabView();
            Logger.INSTANCE.log(Errors.create(ErrorType.DEFAULT, this));
        }
    }

    /**
     * These wrappers adapt onError to the Unit-returning listener signatures registered in
     * setupCallbacks.
     */
    private Unit onSaveError(final Throwable throwable) {
        onError(throwable);
        return null;
    }

    private Unit onDrawingError(final Throwable throwable) {
        onError(throwable);
        return null;
    }

    private Unit onStickerError(final Throwable throwable) {
        onError(throwable);
        return null;
    }

    private Unit onPostError(final Throwable throwable) {
        onError(throwable);
        return null;
    }

    private Unit onFeedError(final Throwable throwable) {
        onError(throwable);
        return null;
    }

    /**
     * Only the positive button discards the drawing and exits; cancelling leaves the drawing as it
     * was.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            getCreationOptional().get().discard();
            exitActivity();
        }
    }

    /**
     * Runs whichever callback postCreation or postToGroup stored last.
     */
    private Unit invokeResultCallback(String name, FeedItem i) {
        return postCallback.invoke(name, i);
    }

    /**
     * The tab view's context is used for the connectivity check and the toast in submitCreation.
     */
    private void onSendClicked(View v) {
        submitCreation(createTabView.getContext());
    }

    /**
     * Runs when the launcher returns: enters sending and loading state, maps each sticker to a
     * payload and submits; the last argument is the returned item's id, or null when none came
     * back. The parameters are raw types, so the set is cast.
     */
    private Unit postToFeed(HashSet animated, String bitmap, boolean includeScaledImage, ArrayList tags, String str, FeedItem feedItem) {
        resetDrawing();
        setLoading(true);

        ArrayList<StickerPayload> stickers = new ArrayList<>();
        for (StickerPosition sticker : (HashSet<StickerPosition>) animated) {
            stickers.add(StickerMapper.toPayload(sticker));
        }
        creationController.submitPost(bitmap, str, includeScaledImage, tags, stickers, feedItem != null ? feedItem.getId() : null);

        return Unit.INSTANCE;
    }

    /**
     * Same flow as postToFeed, but the final submit argument is the group id captured in
     * postToGroup.
     */
    private Unit postToGroupWithId(HashSet animated, String bitmap, boolean includeScaledImage, ArrayList tags, String groupMoniker, String str, FeedItem parentPost) {
        resetDrawing();
        setLoading(true);

        ArrayList<StickerPayload> stickers = new ArrayList<>();
        for (StickerPosition sticker : (HashSet<StickerPosition>) animated) {
            stickers.add(StickerMapper.toPayload(sticker));
        }

        creationController.submitPost(bitmap, str, includeScaledImage, tags, stickers, groupMoniker);
        return Unit.INSTANCE;
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because setupCallbacks and the launcher registration use the
        // injected fields.
        JCApp.getInstance().appComponent.inject(this);

        String groupID = this.getIntent().getStringExtra("OPTIONAL_GROUP_ID");

        setContentView(R.layout.activity_create);
        setToolbarTitle("");
        // Registered before any send can happen, since postCreation and postToGroup launch it.
        setupGalleryLauncher();

        /* analytics */
        Eventing.INSTANCE.areaViewed("create");

        creationRoot = (RelativeLayout) findViewById(R.id.mCreationRoot);

        // Only a tutorial at STEP2 starts step 3 here and sets tutorialPending.
        if (JCApp.getTutorialState(this).getPhase() == TutorialState.Phase.SHOW_TUTORIAL && JCApp.getTutorialFlow(this).getStep() == TutorialFlow.Step.STEP2) {
            tutorialPending = true;
            JCApp.getTutorialFlow(this).startStep(3);
            JCApp.getTutorialFlow(this).showOverlay(this, creationRoot);
            setupBackToolbar();
        }

        findViewById(R.id.container).setOnClickListener(view -> {
            getTabController().getSubTab().close();
        });

        boolean hideGallery = getIntent().getBooleanExtra("HIDE_GALLERY", false);

        // The tab controller must exist before createTabView takes it as listener and before
        // getCreationOptional is used.
        tabController = new CreateTabController(getFragmentHost(), hideGallery);
        createTabView = (CreateTabView) findViewById(R.id.mCreateTab);
        createTabView.setCreateTabListener(tabController);
        drawingAlignView = (View) findViewById(R.id.drawingAlignsHere);
        loadingView = (RelativeLayout) creationRoot.findViewById(R.id.drawingLoadingView);

        // A missing CALLED_FROM falls back to FEED_POST, and the tab controller receives the same
        // value.
        calledFrom = (CalledFrom) CurrentUserHolder.fromNullable((CalledFrom) getIntent().getSerializableExtra("CALLED_FROM")).or(CalledFrom.FEED_POST);
        getTabController().setCalledFrom(calledFrom);

        setupCallbacks();

        if (this.getIntent().hasExtra("OPTIONAL_FEED_ITEM_ID")) {
            feedItemId = this.getIntent().getStringExtra("OPTIONAL_FEED_ITEM_ID");
        }

        CreateMode mode = CreateMode.DRAW;
        // Defaults to true, while every static launcher in this class passes false.
        exitVertically = getIntent().getBooleanExtra("EXIT_VERTICALLY", true);
        createTabView.setMode(mode);

        // CREATION_BITMAP is handed over as a string, while CREATION_BITMAP_WITH_STICKERS is
        // decoded to a Bitmap first; when both are present only the first is used.
        if (getIntent().hasExtra("CREATION_BITMAP")) {
            String bitmapStr = getIntent().getStringExtra("CREATION_BITMAP");
            getTabController().getDrawingFragment().loadImage(bitmapStr);
        } else if (getIntent().hasExtra("CREATION_BITMAP_WITH_STICKERS")) {
            String bitmapStr = getIntent().getStringExtra("CREATION_BITMAP_WITH_STICKERS");
            getTabController().getDrawingFragment().loadBitmapWithStickers(BitmapCodec.decode(bitmapStr));
        }

        // A false value leaves the tab controller's photo flag unchanged.
        if (getIntent().hasExtra("CREATION_PHOTO_ON_IMAGE")) {
            if (getIntent().getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false)) {
                getTabController().setContainsPhoto(true);
            }
        }

        // Send is wired last, after the tab controller, calledFrom and feedItemId are set, since
        // submitCreation reads them all.
        createTabView.getSendButton().setOnClickListener(this::onSendClicked);
    }

    /**
     * Nothing happens when loadExistingStickers is false. CREATION_PHOTO_ON_IMAGE is added only
     * when userIsPopjammer holds true; a new collab starts without expecting a result, while
     * finishing one expects a result under request code 401.
     */
    private static void startCreateWithStickers(Activity callingActivity,
                                                Bitmap creationBitmap,
                                                boolean hideCreationGallery,
                                                CurrentUserHolder<Boolean> userIsPopjammer,
                                                boolean isCreate,
                                                boolean loadExistingStickers) {

        if (loadExistingStickers) {
            Intent i = new Intent(callingActivity, CreateActivity.class);
            i.putExtra("CREATION_BITMAP_WITH_STICKERS", BitmapCodec.encode(creationBitmap));
            i.putExtra("EXIT_VERTICALLY", false);
            i.putExtra("HIDE_GALLERY", hideCreationGallery);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            if (userIsPopjammer.isPresent() && userIsPopjammer.get()) {
                i.putExtra("CREATION_PHOTO_ON_IMAGE", true);
            }

            if (isCreate) {
                i.putExtra("CALLED_FROM", CalledFrom.CREATE_COLLAB);
                callingActivity.startActivity(i);
            } else {
                i.putExtra("CALLED_FROM", CalledFrom.FINISH_COLLAB);
                callingActivity.startActivityForResult(i, 401);
            }
        }
    }

    /**
     * Same extras as the collab path, but always FEED_POST_COMMENT, with the caller's result value
     * used as the request code.
     */
    private static void startCreateForComment(Activity callingActivity,
                                              Bitmap creationBitmap,
                                              boolean hideCreationGallery,
                                              CurrentUserHolder<Boolean> userIsPopjammer,
                                              int result,
                                              boolean loadExistingStickers) {
        if (loadExistingStickers) {
            Intent i = new Intent(callingActivity, CreateActivity.class);
            i.putExtra("CREATION_BITMAP_WITH_STICKERS", BitmapCodec.encode(creationBitmap));
            i.putExtra("EXIT_VERTICALLY", false);
            i.putExtra("HIDE_GALLERY", hideCreationGallery);
            i.putExtra("CALLED_FROM", CalledFrom.FEED_POST_COMMENT);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            if (userIsPopjammer.isPresent() && userIsPopjammer.get()) {
                i.putExtra("CREATION_PHOTO_ON_IMAGE", true);
            }

            callingActivity.startActivityForResult(i, result);
        }
    }

    /**
     * Opens a blank creation with the gallery shown; a negative dialog answer starts nothing.
     */
    private static void startCreate(Activity callingActivity, CalledFrom from, int requestCode, boolean success) {
        if (success) {
            Intent i = new Intent(callingActivity, CreateActivity.class);
            i.putExtra("EXIT_VERTICALLY", false);
            i.putExtra("CALLED_FROM", from);
            i.putExtra("HIDE_GALLERY", false);
            i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            callingActivity.startActivityForResult(i, requestCode);
        }
    }

    /**
     * Null-safe id lookup for postFeedComment.
     */
    private static String idOf(FeedItem item) {
        return item == null ? null : item.getId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Item ids 0 and 1 are matched in onOptionsItemSelected as undo and trash.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem undo = menu.add(Menu.NONE, 0, Menu.NONE, R.string.option_undo);
        undo.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        undo.setIcon(R.drawable.undo_state);
        undo.setEnabled(menuEnabled);

        MenuItem trash = menu.add(Menu.NONE, 1, Menu.NONE, R.string.option_trash);
        trash.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        trash.setIcon(R.drawable.trash_state);
        trash.setEnabled(menuEnabled);

        return true;
    }

    /**
     * Clears the drawing, deselects the eraser and returns to draw mode, but unlike the back-press
     * delete it stays on the screen.
     */
    private void onTrashConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            getCreationOptional().get().clear();
            getTabController().getToolsFragment().getEraserButton().setSelected(false);
            createTabView.setMode(CreateMode.DRAW);
        }
    }

    /**
     * Undo acts at once and deselects the eraser, while trash asks for confirmation first; both
     * still reach the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            getCreationOptional().get().undo();
            getTabController().getToolsFragment().getEraserButton().setSelected(false);

        } else if (item.getItemId() == 1) {
            DialogHelper.showConfirmation(this,
                    R.string.delete_creation,
                    R.string.delete_creation_body,
                    R.string.delete_creation_confirm,
                    R.string.delete_creation_cancel,
                    true,
                    (dialog, which) -> onTrashConfirmed(dialog, which));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With FLAG_ACTIVITY_REORDER_TO_FRONT a reused instance receives new intents here; storing it
     * makes later getIntent calls, such as OPTIONAL_GROUP_ID in submitCreation, see it, but extras
     * read only in onCreate are not reapplied.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    /**
     * Stops the view model and the controller started in setupCallbacks before the base teardown.
     */
    @Override
    protected void onDestroy() {
        this.userViewModel.stop();
        this.creationController.stop();
        super.onDestroy();
    }
}
