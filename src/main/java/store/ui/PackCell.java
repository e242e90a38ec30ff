/*
 * Binds one sticker pack row of a store list and switches it between the downloaded, invite, free,
 * safe-ad and unlock-code states. bind first resets the views that other states change, then picks
 * a state from the download flag, the follower count of the User2 the store returns, and the pack
 * metadata. The free and unlock-code paths both end in unlockPack, which shows a spinner and asks
 * the StickerStoreView to load the pack. When the load completes, the row switches to the
 * downloaded state only if it still shows that pack. setStore must be called before bind meets a
 * pack that is not downloaded, because store is dereferenced there.
 */
package store.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalromex.popjam.R;
import com.jalromex.popjam.ui.find_friends.FindFriendsActivity;
import com.jalromex.popjam.ui.sticker_store.StickerStoreView;

import adapter.ItemHolder;

import app.alerts.model.User2;
import app.alerts.model.Event;

import kotlin.Unit;

import theme.ThemeProvider;

public class PackCell extends ItemHolder<Event> {
    private final TextView companyNameText;
    private final TextView packNameText;
    private final TextView safeAdText;
    private final ImageView packIconImage;
    private final Button storeButton;
    private final ImageView downloadedImage;
    private final TextView addFriendsToUnlockText;
    private final LinearLayout rootView;
    private final ImageView loadingImage;
    private final ImageView animIcon;
    private final RelativeLayout layoutButton;
    /**
     * Used for the user lookup in bind and for loading packs.
     */
    private StickerStoreView store;
    /**
     * Holds the pack last bound; load callbacks compare against it to ignore results meant for a
     * recycled row.
     */
    private Event pack;

    public PackCell(Context context, ViewGroup parent) {
        super(context, R.layout.list_store, parent);
        companyNameText = (TextView) findView(R.id.company_name_text);
        packNameText = (TextView) findView(R.id.pack_name_text);
        safeAdText = (TextView) findView(R.id.safe_ad_text);
        packIconImage = (ImageView) findView(R.id.pack_icon_image);
        addFriendsToUnlockText = (TextView) findView(R.id.add_friends_to_unlock_text);
        storeButton = (Button) findView(R.id.store_button);
        downloadedImage = (ImageView) findView(R.id.downloaded_image);
        rootView = (LinearLayout) findView(R.id.root_view);
        loadingImage = (ImageView) findView(R.id.loading);
        animIcon = (ImageView) findView(R.id.mAnimIcon);
        layoutButton = (RelativeLayout) findView(R.id.layout_button);
    }

    @Override public void unbind() { }

    @Override public final void bind(int position, Event data) {
        pack = data;
        // The background, spinner and button area are reset first because the invite and safe-ad
        // states change them, and a recycled row may still carry those changes.
        rootView.setBackgroundColor(getContext().getResources().getColor(R.color.canvas));

        loadingImage.setVisibility(View.INVISIBLE);
        loadingImage.clearAnimation();

        layoutButton.setVisibility(View.VISIBLE);
        safeAdText.setVisibility(View.GONE);
        companyNameText.setText(data.getCompanyName());
        packNameText.setText(data.getName());
        Glide.with(getContext()).load(data.getIconUrl()).into(packIconImage);

        if (data.getMetadata().isAnimated()){
            animIcon.setVisibility(View.VISIBLE);
        }else {
            animIcon.setVisibility(View.INVISIBLE);
        }

        if (data.isDownloaded()) {
            showDownloadedState();
        }else{
            User2 user = store.getCollection();
            // For example, a pack that needs 5 friends, with a user who has 3 followers, shows the
            // invite state.
            if (data.getRequiredFriendCount() > user.getFollowersCount()) {
                showInviteState();
            }else{
                showFreeState(data);
                // The safe-ad and unlock-code states are layered on top of the free state. The
                // safe-ad state keeps the free text and click handler, and an unlock code replaces
                // both.
                if (data.getMetadata().isSafeAd() && !data.isDownloaded()) {
                    showSafeAdState();
                }
                // A null or empty unlock code means no code is needed.
                if (data.getUnlockCode() != null && data.getUnlockCode().length() > 0){
                    showUnlockState();
                }
            }
        }
    }

    private void showFreeState(Event data){
        final Context context = companyNameText.getContext();
        downloadedImage.setVisibility(View.INVISIBLE);
        storeButton.setVisibility(View.VISIBLE);
        addFriendsToUnlockText.setVisibility(View.GONE);
        storeButton.setText(context.getString(R.string.free));
        storeButton.setBackgroundResource(R.drawable.bkg_button_blue_selector_no_shadow);
        storeButton.setOnClickListener((view -> onFreeClicked(context, data, view)));
    }

    private void onFreeClicked(Context context, Event data, View view) {
        unlockPack(context, data);
    }

    private void showUnlockState(){
        downloadedImage.setVisibility(View.INVISIBLE);
        storeButton.setVisibility(View.VISIBLE);
        addFriendsToUnlockText.setVisibility(View.GONE);
        storeButton.setText(R.string.unlock);
        // The background set by the free or safe-ad state is kept; only the text and the click
        // handler change.
        storeButton.setOnClickListener((this::onUnlockClicked));
    }



    private void showInviteState(){
        Context context = companyNameText.getContext();
        // Hides the whole button area, so the prompt to add friends is the only call to action;
        // the next bind makes layoutButton visible again.
        layoutButton.setVisibility(View.GONE);
        storeButton.setVisibility(View.GONE);
        downloadedImage.setVisibility(View.GONE);
        addFriendsToUnlockText.setVisibility(View.VISIBLE);
        storeButton.setText(context.getString(R.string.invite));
        storeButton.setBackgroundResource(R.drawable.bkg_button_pink_selector);
        storeButton.setOnClickListener((this::openFindFriends));
        // bind resets this background on the next bind.
        rootView.setBackgroundColor(context.getResources().getColor(R.color.background_primary));
    }

    private void showUnlockDialog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(R.layout.dialog_unlock, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), ThemeProvider.dialogTheme().intValue());
        // The inflated layout supplies its own buttons, which are wired below for confirm and
        // cancel.
        builder.setView(layout).setCancelable(true).setNegativeButton(null,null).setPositiveButton(null,null);

        AlertDialog dialog = builder.create();

        EditText editText = layout.findViewById(R.id.edit_text_code);
        Button popNowButton = layout.findViewById(R.id.button_unlock);
        Button noThanksButton = layout.findViewById(R.id.button_cancel);
        TextView errorTextView = layout.findViewById(R.id.text_view_error);

        // A wrong code keeps the dialog open and shows an error; see checkUnlockCode.
        popNowButton.setOnClickListener((v) -> onUnlockSubmit(editText, dialog, errorTextView, v));

        noThanksButton.setOnClickListener((v) -> dismissDialog(dialog, v));

        dialog.show();
    }

    private void checkUnlockCode(String unlockCode, Dialog dialog, TextView errorTextView, EditText editText) {
        // If the row has no pack or the pack needs no code, the dialog simply closes.
        if (pack == null || pack.getUnlockCode() == null) {
            dialog.dismiss();
            return;
        }

        // Letter case is ignored, so a typed code that differs only in case still unlocks the
        // pack.
        if (unlockCode.equalsIgnoreCase(pack.getUnlockCode())) {
            unlockPack(getContext(), pack);
            dialog.dismiss();
        } else {
            errorTextView.setVisibility(View.VISIBLE);
            // Puts a sad-face icon at the end of the input field, next to the error text.
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_face_sad, 0);
        }
    }

    private void unlockPack(Context context, Event data) {
        storeButton.setVisibility(View.INVISIBLE);
        loadingImage.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        loadingImage.startAnimation(rotation);
        // The callback may run after the row has been rebound to another pack, and the identity
        // check against the current pack drops such stale results. Returning null satisfies the
        // Kotlin Unit-returning function type.
        store.loadStickerPack(data, (sticker) -> {
                    if (pack == data) onUnlockComplete(sticker);
                    return null;
                });
    }

    /**
     * Marks the row as downloaded and stops the spinner that unlockPack started.
     */
    private Unit onUnlockComplete(Event data) {
        downloadedImage.setVisibility(View.VISIBLE);
        showDownloadedState();
        return null;
    }

    private void showSafeAdState(){
        downloadedImage.setVisibility(View.INVISIBLE);
        storeButton.setVisibility(View.VISIBLE);
        addFriendsToUnlockText.setVisibility(View.GONE);
        safeAdText.setVisibility(View.VISIBLE);
        storeButton.setBackgroundResource(R.drawable.bkg_button_store_safe_ad_selector);
        // bind resets this background on the next bind.
        rootView.setBackgroundColor(getContext().getResources().getColor(R.color.ad_cell_background));
    }

    private void showDownloadedState(){
        storeButton.setVisibility(View.INVISIBLE);
        downloadedImage.setVisibility(View.VISIBLE);
        addFriendsToUnlockText.setVisibility(View.GONE);
        // Stops the spinner that unlockPack left running once the download is done.
        loadingImage.clearAnimation();
        loadingImage.setVisibility(View.INVISIBLE);
    }

    private void openFindFriends(View view){
        final Intent intent = new Intent(getContext(), FindFriendsActivity.class);
        // SINGLE_TOP reuses an existing FindFriendsActivity at the top of the task instead of
        // stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getContext().startActivity(intent);

    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onUnlockSubmit(EditText editText, Dialog dialog, TextView errorTextView, View v) {
        String unlockCode = editText.getText().toString();

        checkUnlockCode(unlockCode, dialog, errorTextView, editText);
    }

    private void onUnlockClicked(View view) {
        showUnlockDialog();
    }

    public void setStore(StickerStoreView store) {
        this.store = store;
    }
}
