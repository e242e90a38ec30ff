package app.ui.resources;

import com.jalromex.popjam.R;

/**
 * Layouts of the guardian notice and navigation view bindings, by the names the bindings use.
 */
public final class Layout2 {
    public static final int confirmation = R.layout.ui_confirmation;
    public static final int emailNotice = R.layout.ui_email_notice;
    public static final int fakeNotification = R.layout.ui_fake_notification;
    public static final int guardianAlert = R.layout.ui_guardian_alert;
    public static final int navigationItem = R.layout.ui_navigation_item;
    public static final int noticeHeader = R.layout.ui_notice_header;
    public static final int validatedEmailForm = R.layout.ui_validated_email_form;
}
