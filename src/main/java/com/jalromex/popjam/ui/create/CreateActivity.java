/*
 * Hosts the create screen: the tab controller's canvas and tool panels, a send button, an undo and
 * trash menu, and the routing of a finished image. Sending exports the canvas, Base64-encodes it,
 * sets the activity result and then picks a path from callSource, which a current group or a feed
 * item id can override. Feed and group posts first ask creationValidator; an allowed answer opens
 * imageLauncher, whose result reaches the imageCallback stored just before the check. All five
 * presenter callbacks registered in subscribePresenters end in handleSubmitResult, which either
 * finishes or unlocks the tab and shows a dialog.
 */
package com.jalromex.popjam.ui.create;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.jalromex.popjam.R;
import com.jalromex.popjam.server.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom_views.CreateTabView;

import app.drawing.tool.ImageItem;

import app.events.FeedEventTracker;

import groups.GroupEditor;
import groups.GroupsScreen;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import app.post2.PostActions;

import com.google.common.base.Optional;

import app.alerts.model.Group;
import app.alerts.model.Media;
import app.alerts.model.StickerTrackingData;

import drawing.EditorListener;
import drawing.DrawingViewController;

import kotlin.Unit;

import app.user.Player;

import app.features.IxdaVel;

import app.navigation3.AppNavigator;

import app.navigation.PostPermissionHandler;
import app.navigation.PostPermissionHandler.CanPostResult;
import app.navigation.PostPermissionHandler.CanPostResult.CanPostReason;

import app.core.DialogHelper;
import app.core.CachedBitmaps;

import app.dialog2.DialogsKt;
import app.dialog2.DialogViews;

import launcher.DialogLauncher;

import nk.NetworkUtils;

import state.CreationState;

import app.paint2.StickerToolBarFragment;

public final class CreateActivity extends CreateActivityBase implements EditorListener {
    /**
     * Maps a null group to a null id, so callers with an optional current group can pass it
     * straight through.
     */
    private static String getIdOrNull(Group group) {
        if (group == null) return null;
        return group.getId();
    }

    /**
     * Read from EXIT_VERTICALLY in onCreate, true when the extra is absent; both start helpers
     * pass false. When true, exitActivity plays the vertical back transition.
     */
    private boolean exitVertically = false;
    /**
     * Sets the enabled state of both the undo and the trash menu items each time the menu is
     * built.
     */
    private boolean undoEnabled = true;
    private CreateTabView createTabView;
    private CreateTabController tabController;
    /**
     * Destination of the creation, from CALLED_FROM with FEED_POST as the fallback, so the switch
     * in submitCreation never sees null. submitCreation overwrites it with POST_TO_GROUP or
     * FEED_POST_COMMENT when a group or feed item is present, and the new value stays for later
     * sends.
     */
    private CreateDestination callSource;
    /**
     * Id of the post being commented on; when non-null it turns any send into FEED_POST_COMMENT.
     */
    private String feedItemId;
    /**
     * Counts as a change alongside the canvas's own hasChanges when the send button's enabled
     * state is worked out.
     */
    private boolean hasPendingEdits = false;
    private RelativeLayout rootLayout;
    private RelativeLayout loadingView;
    private View drawingAlignView;
    /**
     * Posts feed items and image comments; stopped in onDestroy.
     */
    @Inject
    PostActions presenter;
    /**
     * Takes the encoded image for COVER_IMAGE through setMuted and for PROFILE_IMAGE through
     * setLooping; its onError and onFailure callbacks both end in handleSubmitResult.
     */
    @Inject
    Player imagePresenter;
    @Inject
    @Named("group.create")
    GroupsScreen groupPresenter;
    /**
     * Its getGroup decides at send time whether the creation is redirected to a group post.
     */
    @Inject
    GroupEditor currentUser;
    @Inject
    PostActions.Listener presenterListener;
    @Inject
    FeedEventTracker feedRepository;
    @Inject
    IxdaVel uploadManager;
    @Inject
    AppNavigator navigator;
    /**
     * Answers canPostImage through a callback; feed posts, group posts and feed comments all wait
     * for that answer before anything is posted.
     */
    @Inject
    PostPermissionHandler creationValidator;

    /**
     * Registered in onCreate and launched from handleCreationStatus or onImageCallback; its result
     * comes back through forwardImageResult.
     */
    private ActivityResultLauncher<String> imageLauncher;
    /**
     * Opened when the check answers NO_PARENT_EMAIL; its result goes through
     * forwardPermissionResult to permissionCallback.
     */
    private ActivityResultLauncher<String> groupLauncher;
    /**
     * Set by postWithoutGroup or postToGroup just before the permission check, holding that send's
     * image, media and tags. forwardImageResult invokes it without a null check, so it must be set
     * before imageLauncher can return a result.
     */
    private Function2<? super String, ? super Group, Unit> imageCallback;
    /**
     * Set in onCreate to onImageCallback, which launches imageLauncher once the parent-email step
     * reports granted.
     */
    private Function2<? super Boolean, ? super String, Unit> permissionCallback;

    /**
     * Handles the answer from creationValidator. If posting is allowed, the image launcher opens
     * with text. NOT_ALLOWED opens the screen that resends the parent's permission email,
     * NO_PARENT_EMAIL opens the parent-email launcher,
     * and any other reason shows a bare dialog. text is null for plain feed posts and the group id
     * for group posts.
     */
    private void handleCreationStatus(CanPostResult result, String text) {
        if (result.getCanPost()) {
            imageLauncher.launch(text);
            return;
        }
        if (result.getReason() == CanPostReason.NOT_ALLOWED) {
            navigator.openResendPostEmailPermissions(this);
            return;
        }
        if (result.getReason() == CanPostReason.NO_PARENT_EMAIL) {
            groupLauncher.launch(text);
            return;
        }
        DialogLauncher.INSTANCE.show(DialogsKt.showBareDialog(DialogViews.INSTANCE, this));
    }

    /**
     * Feed post path: the callback is stored first, then the check runs and handleNoTextResult
     * passes null as the launcher text. Nothing is locked or shown loading until sendToFeed runs.
     */
    private void postWithoutGroup(HashSet<Media> media, String image, boolean shouldEnableAudio, ArrayList<StickerTrackingData> taggedUsers) {
        imageCallback = (text, group) -> sendToFeed(media, image, shouldEnableAudio, taggedUsers, text, group);
        creationValidator.canPostImage(it -> handleNoTextResult(it));
    }

    /**
     * Runs on each send button tap. The canvas controller must be present, because Guava's
     * Optional.get throws when it is absent.
     */
    private void submitCreation(Context context) {
        // Offline sends stop before any export: a toast is shown, the loading view and tab lock
        // are cleared, and nothing is posted.
        if (!NetworkUtils.isConnected(context)) {
            Toast.makeText(context, "You must be connected to the internet to post a creation!", Toast.LENGTH_SHORT).show();
            setLoadingVisible(false);
            unlockCreateTab();
            return;
        }
        DrawingViewController drawingState = getCanvasState().get();
        CreateDestination callSource = this.callSource;

        // Passes true only for COVER_IMAGE, PROFILE_IMAGE and GROUP_COVER. The local copy is taken
        // before the group or feed item override below, so a redirected send still exports with
        // the intent's destination.
        byte[] creation = drawingState.exportImage(callSource == CreateDestination.COVER_IMAGE || callSource == CreateDestination.PROFILE_IMAGE || callSource == CreateDestination.GROUP_COVER);
        HashSet<Media> mediaTaggedOnImage = getCanvasState().get().getTaggedMedia();
        HashSet<ImageItem> taggedUsersSet = getCanvasState().get().getImageItems();

        Intent resultData = new Intent();
        // The result Intent carries the raw bytes, the canvas text and the photo flag for the
        // caller; the Base64 string made below is what the presenters get.
        resultData.putExtra("CREATION_IMAGE", creation);

        resultData.putExtra("CREATION_TEXT_ON_IMAGES", getCanvasState().get().getTextOnImages());

        Boolean containsSticker = getCanvasState().get().getStickerCount() > 0;
        Boolean containsFreeDraw = getCanvasState().get().getFreeDrawCount() > 0;
        Boolean galleryHidden = getTabController().getGalleryHidden();
        // True when there is any sticker, any free-draw stroke or the gallery is hidden. Example:
        // 0 stickers, 2 strokes, gallery shown gives false, true, false, so true. It is both the
        // CREATION_PHOTO_ON_IMAGE extra and the flag passed to every presenter.
        Boolean shouldEnableAudio = containsSticker | galleryHidden | containsFreeDraw;

        resultData.putExtra("CREATION_PHOTO_ON_IMAGE", shouldEnableAudio);
        getCanvasState().get().shutdown();

        DrawingViewController drawingController = getCanvasState().get();
        // Reports the draw time and the sticker, free-draw, text and gif counts from the canvas
        // controller, with 0 as the last value.
        Eventing.INSTANCE.drawingCreated(
                drawingController.getDrawTime(),
                drawingController.getStickerCount(),
                drawingController.getFreeDrawCount(),
                drawingController.getTextCount(),
                drawingController.getGifCount(),
                0
        );

        // RESULT_OK is set first; a group or feed item override below replaces it with
        // RESULT_CANCELED, keeping the same extras.
        setResult(RESULT_OK, resultData);
        String image = Base64.encodeToString(creation, Base64.NO_WRAP);

        Group group = currentUser.getGroup();
        // Both checks run in order, so when a group and a feed item id are both present
        // FEED_POST_COMMENT wins. Example: a current group and a non-null feedItemId give
        // POST_TO_GROUP, then FEED_POST_COMMENT.
        if (group != null || feedItemId != null) {
            if (group != null) {
                this.callSource = CreateDestination.POST_TO_GROUP;
            }

            if (feedItemId != null) {
                this.callSource = CreateDestination.FEED_POST_COMMENT;
            }

            setResult(RESULT_CANCELED, resultData);
        }

        // Switches on the field, which may have just been overridden, not on the local callSource
        // used for the export.
        CreateDestination destination = this.callSource;
        switch (destination) {
            // Cover and profile images skip the permission check and go straight to imagePresenter
            // with the tab locked and loading shown.
            case COVER_IMAGE:
                lockCreateTab();
                setLoadingVisible(true);
                imagePresenter.setMuted(image, shouldEnableAudio);
                return;
            case PROFILE_IMAGE:
                lockCreateTab();
                setLoadingVisible(true);
                imagePresenter.setLooping(image, shouldEnableAudio);
                return;
            case FEED_POST_COMMENT:
                lockCreateTab();
                setLoadingVisible(true);
                // The tagged media set becomes a list for the comment; no tagged users are built
                // for comments.
                ArrayList<Media> commentMedia = new ArrayList<>(mediaTaggedOnImage);
                // FEED_POST_COMMENT can come straight from the intent (startWithBitmap sets it)
                // without OPTIONAL_FEED_ITEM_ID when its caller has no post. That case reaches
                // handleSubmitResult with an exception, which unlocks the tab and shows the error
                // dialog.
                String itemId = feedItemId;
                if (itemId != null) {
                    postFeedComment(itemId, group, image, commentMedia, shouldEnableAudio);
                } else {
                    handleSubmitResult(new NullPointerException());
                }
                return;
            case GROUP_COVER:
                lockCreateTab();
                // The group id here comes only from the intent, not from currentUser.
                String groupId = getIntent().getStringExtra("OPTIONAL_GROUP_ID");
                Boolean shouldUpdate = getIntent().getBooleanExtra("IS_UPDATE_GROUP_IMAGE", false);
                setLoadingVisible(true);
                groupPresenter.updateImage(groupId, image);
                // refresh follows updateImage only when the caller asked for an update of an
                // existing group image.
                if (shouldUpdate) {
                    groupPresenter.refresh();
                    return;
                }
                return;
            case POST_TO_GROUP:
                // Without OPTIONAL_GROUP_ID the current group is used. With neither, the error path runs.
                String postGroupId = getIntent().getStringExtra("OPTIONAL_GROUP_ID");
                if (postGroupId == null) postGroupId = getIdOrNull(group);
                if (postGroupId != null) {
                    // Tagged users are built only for group and feed posts.
                    ArrayList<StickerTrackingData> taggedUsers = buildTaggedUsers(taggedUsersSet);
                    postToGroup(postGroupId, image, mediaTaggedOnImage, shouldEnableAudio, taggedUsers);
                    return;
                }
                handleSubmitResult(new NullPointerException());
                return;
            // FEED_POST, the fallback from onCreate, and any destination not listed above post to
            // the feed.
            default:
                ArrayList<StickerTrackingData> feedTaggedUsers = buildTaggedUsers(taggedUsersSet);
                postWithoutGroup(mediaTaggedOnImage, image, shouldEnableAudio, feedTaggedUsers);
        }
    }

    /**
     * Feed comment path: no launcher is opened, and a refused check goes straight to
     * handleSubmitResult with an IllegalStateException.
     */
    private void postFeedComment(String itemId, Group group, String media, List<Media> mediaIds, boolean shouldEnableAudio) {
        // The permission result is handed on, and the comment is posted only if the check allows it.
        creationValidator.canPostImage(it -> sendToGroupWithCallback(itemId, group, media, shouldEnableAudio, mediaIds, it));
    }


    /**
     * Closes an open sticker keyboard or text options panel, then hides the toolbar's tool panel
     * and colour wheel and leaves delete mode.
     */
    @Override
    public void onCanvasTouched() {
        getTabController().closeOpenPanels();
        tabController.getToolbarFragment().hideToolPanel();
        tabController.getToolbarFragment().hideColourWheel();
        tabController.getToolbarFragment().clearDeleteMode();
    }

    /**
     * The send button is enabled only while online and with canvas changes or pending edits; the
     * tab returns to DRAW mode.
     */
    @Override
    public void onEditFinished() {
        createTabView.setSendButtonState(getOnline() && (getCanvasState().get().hasChanges() || hasPendingEdits));
        createTabView.setMode(CreationMode.DRAW);
    }

    /**
     * Recomputes the send button the same way as onEditFinished, then refreshes the canvas if its
     * controller is present.
     */
    @Override
    public void onDrawingChanged() {
        createTabView.setSendButtonState(getOnline() && (getCanvasState().get().hasChanges() || hasPendingEdits));

        if (getCanvasState().isPresent()) {
            getCanvasState().get().refresh();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * CreationState is reset before leaving. overridePendingTransition comes after
     * super.onBackPressed because Android applies it to the transition started by the finish just
     * before it.
     */
    private void exitActivity() {
        CreationState.INSTANCE.reset();
        super.onBackPressed();
        if (exitVertically) {
            overridePendingTransition(R.anim.activity_back_in_vertical, R.anim.activity_back_out_vertical);
        }
    }


    /**
     * Closes the sticker keyboard and any open text options panel first, then asks for
     * confirmation only when the canvas has changes; an unchanged canvas exits at once.
     */
    @Override
    public void onBackPressed() {
        dismissAboveTab();

        dismissStickerPanel();

        if (getCanvasState().get().hasChanges()) {
            DialogHelper.showTwoButtonDialog(this, R.string.delete_creation, R.string.delete_creation_body, R.string.delete_creation_confirm, R.string.delete_creation_cancel, true, (dialog, which) -> onDeleteConfirmed(dialog, which));
        } else {
            exitActivity();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        setTitle("");

        // Both launchers are registered during onCreate because the Activity Result API requires
        // registration before the activity is started.
        registerImageLauncher();
        registerGroupLauncher();
        Eventing.INSTANCE.areaViewed("create");
        rootLayout = findViewById(R.id.mCreationRoot);
        findViewById(R.id.container).setOnClickListener(this::onContainerClicked);

        boolean hideGallery = getIntent().getBooleanExtra("HIDE_GALLERY", false);
        // The controller creates and commits all fragments, so it must exist before the canvas
        // fragment is used below and before its sticker source is set.
        tabController = new CreateTabController(getSupportFragmentManager(), hideGallery);
        createTabView = findViewById(R.id.mCreateTab);
        createTabView.setCreateTabListener(tabController);
        drawingAlignView = findViewById(R.id.drawingAlignsHere);
        loadingView = rootLayout.findViewById(R.id.drawingLoadingView);
        // A missing CALLED_FROM becomes FEED_POST.
        callSource = Optional.fromNullable(((CreateDestination) getIntent().getSerializableExtra("CALLED_FROM"))).or(CreateDestination.FEED_POST);
        tabController.setStickerSource(callSource);

        subscribePresenters();

        feedItemId = getIntent().getStringExtra("OPTIONAL_FEED_ITEM_ID");
        permissionCallback = (granted, text) -> onImageCallback(granted, text);

        // A missing CREATION_MODE becomes DRAW.
        CreationMode modeExtra = (CreationMode) getIntent().getSerializableExtra("CREATION_MODE");
        if (modeExtra == null) modeExtra = CreationMode.DRAW;
        CreationMode creationMode = modeExtra;

        exitVertically = getIntent().getBooleanExtra("EXIT_VERTICALLY", true);

        // A non-DRAW mode is applied in two steps: DRAW now, then the requested mode in a message
        // posted to this thread's looper, which runs after onCreate returns.
        if (creationMode != CreationMode.DRAW) {
            createTabView.setMode(CreationMode.DRAW);
            new Handler().post(() -> setModeDeferred(creationMode));
        } else {
            createTabView.setMode(CreationMode.DRAW);
        }

        String message;

        // CREATION_BITMAP carries a string handed to setText; CREATION_BITMAP_WITH_STICKERS
        // carries a cache id turned back into a bitmap. If both are set, only the first is used.
        if (getIntent().hasExtra("CREATION_BITMAP")) {
            message = getIntent().getStringExtra("CREATION_BITMAP");
            tabController.getCanvasFragment().setText(message);
        } else if (getIntent().hasExtra("CREATION_BITMAP_WITH_STICKERS")) {
            message = getIntent().getStringExtra("CREATION_BITMAP_WITH_STICKERS");
            tabController.getCanvasFragment().setBitmap(CachedBitmaps.getCachedBitmap(message));
        }

        // A true CREATION_PHOTO_ON_IMAGE extra marks the gallery hidden, which later makes
        // shouldEnableAudio true on send.
        if (getIntent().hasExtra("CREATION_PHOTO_ON_IMAGE") && getIntent().getBooleanExtra("CREATION_PHOTO_ON_IMAGE", false)) {
            tabController.setGalleryHidden(true);
        }

        createTabView.getSendButton().setOnClickListener(this::onSendClicked);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Item ids 0 (undo) and 1 (trash) are the ones onOptionsItemSelected matches; both follow
     * undoEnabled.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem undo = menu.add(Menu.NONE, 0, Menu.NONE, R.string.option_undo);
        undo.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        undo.setIcon(R.drawable.undo_state);
        undo.setEnabled(undoEnabled);

        MenuItem trash = menu.add(Menu.NONE, 1, Menu.NONE, R.string.option_trash);
        trash.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        trash.setIcon(R.drawable.trash_state);
        trash.setEnabled(undoEnabled);
        return true;
    }

    /**
     * Stops both post presenters before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        imagePresenter.stop();
        presenter.stop();
        super.onDestroy();
    }

    /**
     * setIntent makes later getIntent calls, such as the group id reads in submitCreation, see the
     * newest intent; fields read in onCreate, like callSource and feedItemId, keep their first
     * values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Undo also deselects the toolbar's tool button; trash clears only after the confirm
        // button, through onClearConfirmed.
        if (item.getItemId() == 0) {
            getCanvasState().get().undo();
            getTabController().getToolbarFragment().getToolButton().setSelected(false);
        } else if (item.getItemId() == 1) {
            DialogHelper.showTwoButtonDialog(this, R.string.delete_creation, R.string.delete_creation_body, R.string.delete_creation_confirm, R.string.delete_creation_cancel, true, (dialog, which) -> onClearConfirmed(dialog, which));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    /**
     * Without a canvas controller there are no changes to check, so being online alone enables the
     * send button.
     */
    @Override
    protected void onConnectionStateChanged(boolean isOnline) {
        if (getCanvasState().isPresent()) {
            createTabView.setSendButtonState(isOnline && (getCanvasState().get().hasChanges() || hasPendingEdits));
        } else {
            createTabView.setSendButtonState(isOnline);
        }
    }

    private void setModeDeferred(CreationMode creationMode) {
        createTabView.setMode(creationMode);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
     */
    protected void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * All five callbacks registered here route to handleSubmitResult, so any reported failure
     * unlocks the tab, hides loading and shows the bare dialog. cancel runs right after the
     * listener is attached.
     */
    private void subscribePresenters() {
        presenter.setListener(presenterListener);
        presenter.cancel();
        imagePresenter.setOnError(it -> onGroupPostError(it));
        imagePresenter.setOnFailure(it -> onFeedPostError(it));
        presenter.addMiddleware(it -> onCommentError(it));
        presenter.setErrorCallback(it -> onUploadError(it));
        groupPresenter.setOnDismiss(it -> onSendError(it));
    }

    /**
     * Results of the creation tool input arrive as text and group and are passed on to
     * imageCallback.
     */
    private void registerImageLauncher() {
        imageLauncher = navigator.registerCreationToolInput(this, (text, group) -> forwardImageResult(text, group));
    }

    /**
     * Results of the parent-email capture arrive as a granted flag and text and are passed on to
     * permissionCallback.
     */
    private void registerGroupLauncher() {
        groupLauncher = navigator.registerImagePostEmailCapture(this, (granted, text) -> forwardPermissionResult(granted, text));
    }

    /**
     * A tap on the canvas container hides the sticker keyboard without checking whether it is
     * shown.
     */
    private void onContainerClicked(View view) {
        tabController.getAboveTabFragment().hideStickerKeyboard();
    }

    private void dismissAboveTab() {
        if (tabController.isAboveTabShown()) {
            StickerToolBarFragment aboveTabFragment = tabController.getAboveTabFragment();
            aboveTabFragment.hideStickerKeyboard();
        }
    }

    /**
     * When the text options panel is open, the keyboard is hidden and showToolPanels hides all six
     * panels.
     */
    private void dismissStickerPanel() {
        if (tabController.isStickerPanelShown()) {
            hideKeyboard();
            tabController.showToolPanels();
        }
    }

    /**
     * Keeps only items whose title and subtitle are both present, passing the subtitle first.
     * Example: three items, one without a subtitle, give two entries, in the set's iteration
     * order.
     */
    private ArrayList<StickerTrackingData> buildTaggedUsers(HashSet<ImageItem> users) {
        ArrayList<StickerTrackingData> result = new ArrayList<>();
        for (ImageItem item : users) {
            if (item.getTitle().isPresent() && item.getSubtitle().isPresent()) {
                String subtitle = item.getSubtitle().get();
                String title = item.getTitle().get();
                result.add(new StickerTrackingData(subtitle, title));
            }
        }
        return result;
    }

    /**
     * Feed post once the launcher returns: locks the tab, shows loading and posts with the
     * launcher's text; the group id is the returned group's, or null when none came back.
     */
    private Unit sendToFeed(HashSet<Media> media, String image, boolean shouldEnableAudio, ArrayList<StickerTrackingData> taggedUsers, String text, Group group) {
        lockCreateTab();
        setLoadingVisible(true);
        ArrayList<Media> mediaList = new ArrayList<>(media);
        presenter.postToFeed(image, text, shouldEnableAudio, null, taggedUsers, mediaList, group != null ? group.getId() : null);
        return Unit.INSTANCE;
    }

    /**
     * A null throwable finishes the activity; any other value restores the send UI and shows the
     * bare dialog.
     */
    private void handleSubmitResult(Throwable throwable) {
        if (throwable == null) {
            finish();
        } else {
            setLoadingVisible(false);
            unlockCreateTab();
            DialogLauncher.INSTANCE.show(DialogsKt.showBareDialog(DialogViews.INSTANCE, this));
        }
    }

    /**
     * Receives the permission answer for a comment. The group id goes through Optional so a null
     * group gives a null id. Returns null in place of Unit.
     */
    private Unit sendToGroupWithCallback(String itemId, Group group, String media, boolean shouldEnableAudio, List mediaIds, PostPermissionHandler.CanPostResult canPostResult) {
        if (!canPostResult.getCanPost()) {
            handleSubmitResult(new IllegalStateException());
            return null;
        }
        presenter.postImageComment(
                itemId,
                Optional.fromNullable(group)
                        .transform(it -> getIdOrNull(it))
                        .orNull(),
                media,
                shouldEnableAudio,
                mediaIds,
                null
        );
        return null;
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Only the confirm button discards and exits.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            getCanvasState().get().discard();
            exitActivity();
        }
    }

    /**
     * Only the confirm button clears the canvas, deselects the tool button and returns to DRAW
     * mode.
     */
    private void onClearConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            getCanvasState().get().clear();
            getTabController().getToolbarFragment().getToolButton().setSelected(false);
            createTabView.setMode(CreationMode.DRAW);
        }
    }

    /**
     * Group post path: the group id is both captured in the callback and passed as the launcher
     * text through handleTextResult.
     */
    private void postToGroup(String groupId, String image, HashSet<Media> media, boolean shouldEnableAudio, ArrayList<StickerTrackingData> taggedUsers) {
        imageCallback = (text, group) -> sendToGroupPost(media, image, shouldEnableAudio, taggedUsers, groupId, text, group);
        creationValidator.canPostImage(it -> handleTextResult(groupId, it));
    }

    /**
     * Posts with the groupId captured at send time; the group that the launcher returns is not
     * used here.
     */
    private Unit sendToGroupPost(HashSet<Media> media, String image, boolean shouldEnableAudio, ArrayList<StickerTrackingData> taggedUsers, String groupId, String text, Group group) {
        lockCreateTab();
        setLoadingVisible(true);
        ArrayList<Media> mediaList = new ArrayList<>(media);
        presenter.postToFeed(image, text, shouldEnableAudio, null, taggedUsers, mediaList, groupId);
        return Unit.INSTANCE;
    }

    private void onSendClicked(View view) {
        submitCreation(createTabView.getContext());
    }


    /**
     * Caches the bitmap and passes only its cache id, which onCreate turns back into a bitmap.
     * CREATION_PHOTO_ON_IMAGE is added only when muted is present and true; a null feedItemId
     * reaches the error path of the FEED_POST_COMMENT branch.
     */
    public static void startWithBitmap(Activity callerActivity, Bitmap draft, int requestCode, Optional<Boolean> muted, boolean galleryHidden, String feedItemId) {
        Intent intent = new Intent(callerActivity, CreateActivity.class);
        String cacheId = CachedBitmaps.cacheBitmap(draft);
        intent.putExtra("CREATION_BITMAP_WITH_STICKERS", cacheId);
        intent.putExtra("EXIT_VERTICALLY", false);
        intent.putExtra("HIDE_GALLERY", galleryHidden);
        intent.putExtra("CALLED_FROM", CreateDestination.FEED_POST_COMMENT);
        // The post that the creation comments on.
        intent.putExtra("OPTIONAL_FEED_ITEM_ID", feedItemId);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (muted.isPresent() && muted.get()) {
            intent.putExtra("CREATION_PHOTO_ON_IMAGE", true);
        }
        callerActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts with no draft; the caller's source becomes CALLED_FROM and the gallery stays shown.
     */
    public static void startCreate(Activity callerActivity, int requestCode, CreateDestination source) {
        Intent intent = new Intent(callerActivity, CreateActivity.class);
        intent.putExtra("EXIT_VERTICALLY", false);
        intent.putExtra("CALLED_FROM", source);
        intent.putExtra("HIDE_GALLERY", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        callerActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * A denied result does nothing; the tab was not locked at this point, so there is nothing to
     * restore.
     */
    private Unit onImageCallback(Boolean granted, String text) {
        if (granted) {
            imageLauncher.launch(text);
        }
        return Unit.INSTANCE;
    }

    private Unit handleNoTextResult(CanPostResult result) {
        handleCreationStatus(result, null);
        return null;
    }

    private Unit handleTextResult(String text, CanPostResult result) {
        handleCreationStatus(result, text);
        return null;
    }

    private Unit onGroupPostError(Throwable error) {
        handleSubmitResult(error);
        return null;
    }

    private Unit onFeedPostError(Throwable error) {
        handleSubmitResult(error);
        return null;
    }

    private Unit onCommentError(Throwable error) {
        handleSubmitResult(error);
        return null;
    }

    private Unit onUploadError(Throwable error) {
        handleSubmitResult(error);
        return null;
    }

    private Unit onSendError(Throwable error) {
        handleSubmitResult(error);
        return null;
    }

    private Unit forwardImageResult(String text, Group group) {
        return imageCallback.invoke(text, group);
    }

    private Unit forwardPermissionResult(Boolean granted, String text) {
        return permissionCallback.invoke(granted, text);
    }

    /**
     * Shows the tab view's loading state; unlockCreateTab hides it and runs on the offline path
     * and on every error in handleSubmitResult.
     */
    public void lockCreateTab() {
        createTabView.showLoading();
    }

    public CreateTabController getTabController() {
        return tabController;
    }

    /** The camera fragment reports taken and cancelled photos to the tab controller. */
    public CreateTabController getCameraControls() {
        return tabController;
    }

    /**
     * Absent until the canvas fragment has created its controller; most callers in this class call
     * get() and so need it present.
     */
    Optional<DrawingViewController> getCanvasState() {
        return getTabController().getCanvasFragment().getDrawingController();
    }

    public void unlockCreateTab() {
        createTabView.hideLoading();
    }
}
