/*
 * Shows app-styled alert dialogs built on one two-button layout, hiding any title, body or button
 * that has no text. showDialog maps a numeric code to preset texts through showTypedDialog, whose
 * buttons reach the listener through the static currentDialog. showTwoButtonDialog takes resource
 * ids instead and routes its clicks through setupButton and dispatchButtonClick with its own
 * dialog. A dialog is shown only when the context is an Activity that is not finishing.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalromex.popjam.R;

public final class DialogHelper {
    /**
     * This field is shared by all typed dialogs. Each typed button handler sets it to its own
     * dialog just before onYesClicked or onNoClicked dismisses it, so a button always closes the
     * dialog it belongs to.
     */
    private static Dialog currentDialog;

    /**
     * The listener receives a null dialog here and must itself be non-null, unlike in
     * dispatchButtonClick.
     */
    private static void onYesClicked(DialogInterface.OnClickListener listener, View view) {
        listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        currentDialog.dismiss();
    }

    private static void onNoClicked(DialogInterface.OnClickListener listener, View view) {
        listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        currentDialog.dismiss();
    }

    /**
     * This is used by showTwoButtonDialog buttons. A null listener is allowed, and the dialog is
     * dismissed either way.
     */
    private static void dispatchButtonClick(DialogInterface.OnClickListener listener, Dialog dialog, int whichButton, View view) {
        if (listener != null) {
            listener.onClick(dialog, whichButton);
        }

        dialog.dismiss();
    }

    /**
     * Only codes 19 and 33 set texts. Any other code leaves all texts null, so title, body and
     * both buttons are hidden. currentDialog is set when the dialog is shown and again when one
     * of its buttons is clicked.
     */
    private static void showTypedDialog(Context context, int code, DialogInterface.OnClickListener listener) {
        String title = null;
        String body = null;
        String buttonYes = null;
        String buttonNo = null;

        // Code 19 can be closed by back or by an outside touch; code 33 must be closed with one of
        // its buttons.
        boolean cancelable = true;

        switch (code) {
            // server down
            case 19:
                cancelable = true;
                title = context.getString(R.string.server_down_prompt_title);
                body = context.getString(R.string.server_down_prompt);
                buttonYes = context.getString(R.string.ok);
                break;
            // camera permission denied
            case 33:
                cancelable = false;
                title = context.getString(R.string.permission_deny_all_camera_title);
                body = context.getString(R.string.permission_deny_all_camera_body);
                buttonYes = context.getString(R.string.settings);
                buttonNo = context.getString(R.string.ok);
                break;
        }

        View dialogContent = LayoutInflater.from(context).inflate(R.layout.dialog_generic_two_buttons, null);
        TextView mViewTitle = (TextView) dialogContent.findViewById(R.id.text_view_title);
        TextView mViewBody = (TextView) dialogContent.findViewById(R.id.text_view_body);
        Button mButtonYes = (Button) dialogContent.findViewById(R.id.button_yes);
        Button mButtonNo = (Button) dialogContent.findViewById(R.id.button_no);
        mButtonYes.setText(buttonYes);
        mButtonNo.setText(buttonNo);

        if (title == null) {
            mViewTitle.setVisibility(View.GONE);
        } else {
            // The title is shown in upper case; the body keeps its case.
            mViewTitle.setText(title.toUpperCase());
        }

        if (body == null) {
            mViewBody.setVisibility(View.GONE);
        } else {
            mViewBody.setText(body);
        }

        // Buttons are hidden on null or empty text, so code 19 shows only the yes button.
        if (buttonNo == null || buttonNo.equals("")) {
            mButtonNo.setVisibility(View.GONE);
        }

        if (buttonYes == null || buttonYes.equals("")) {
            mButtonYes.setVisibility(View.GONE);
        }

        // A one-slot array lets the click lambdas, which are created before the dialog exists,
        // read the dialog that is stored after builder.create(). A lambda can only capture
        // effectively final locals.
        final Dialog[] shownDialog = new Dialog[1];
        mButtonYes.setOnClickListener(v -> {
            currentDialog = shownDialog[0];
            onYesClicked(listener, v);
        });
        mButtonNo.setOnClickListener(v -> {
            currentDialog = shownDialog[0];
            onNoClicked(listener, v);
        });

        // The builder's own buttons get no text, so only the layout's buttons appear.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, getTransparentStyle())
                .setView(dialogContent)
                .setCancelable(cancelable)
                .setNegativeButton(null, null)
                .setPositiveButton(null, null);

        // A non-Activity context or a finishing activity gets no dialog, and the listener is never
        // called.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                currentDialog = shownDialog[0] = builder.create();
                currentDialog.show();
            }
        }
    }

    /**
     * A null resource hides the button. Otherwise its click passes the given button id to
     * dispatchButtonClick.
     */
    private static void setupButton(Integer resourceString, DialogInterface.OnClickListener listener, Button button, int id, Dialog dialog) {
        if (resourceString != null) {
            button.setText(resourceString);
            button.setOnClickListener(view -> dispatchButtonClick(listener, dialog, id, view));
        } else {
            button.setVisibility(View.GONE);
        }
    }

    private static void setTextOrHide(Integer resourceString, TextView textView) {
        if (resourceString != null) {
            textView.setText(resourceString);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void showTwoButtonDialog(Context context, Integer titleResource, Integer messageResource, Integer buttonYesResource, Integer buttonNoResource, boolean cancelable, DialogInterface.OnClickListener listener) {
        View dialogContent = LayoutInflater.from(context).inflate(R.layout.dialog_generic_two_buttons, null);
        // The dialog is created before the buttons are set up because setupButton's click handlers
        // capture it.
        final Dialog dialog = new AlertDialog.Builder(context, getTransparentStyle())
                .setView(dialogContent)
                .setCancelable(cancelable)
                .setNegativeButton(null, null)
                .setPositiveButton(null, null).create();

        TextView mViewTitle = (TextView) dialogContent.findViewById(R.id.text_view_title);
        TextView mViewBody = (TextView) dialogContent.findViewById(R.id.text_view_body);
        Button mButtonYes = (Button) dialogContent.findViewById(R.id.button_yes);
        Button mButtonNo = (Button) dialogContent.findViewById(R.id.button_no);

        setTextOrHide(titleResource, mViewTitle);
        setTextOrHide(messageResource, mViewBody);
        setupButton(buttonYesResource, listener, mButtonYes, DialogInterface.BUTTON_POSITIVE, dialog);
        setupButton(buttonNoResource, listener, mButtonNo, DialogInterface.BUTTON_NEGATIVE, dialog);

        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
    }

    public static void showDialog(Context context, int code, final DialogInterface.OnClickListener listener) {
        showTypedDialog(context, code, listener);
    }

    /**
     * getTransparentStyle and getDialogStyle both return the transparent style; only
     * getDefaultStyle returns the plain one.
     */
    public static Integer getDefaultStyle() {
        return R.style.PJDialog;
    }

    public static Integer getTransparentStyle() {
        return R.style.PJDialog_Transparent;
    }

    public static Integer getDialogStyle() {
        return R.style.PJDialog_Transparent;
    }
}
