/*
 * Collects int string-resource IDs in one place. Most fields copy values from the app's R.string
 * class, while firstId and secondId take fixed numbers.
 */
package app.resid;

public final class StringIds {

    /**
     * These are blank finals assigned in the static block, so unlike fields with a literal
     * initializer they are not compile-time constants: they cannot be case labels, and other
     * classes read them at run time.
     */
    public static final int firstId;

    public static final int secondId;

    /**
     * Toolbar titles for the sign-in and forgot-password screens, going by the names of the
     * resources they copy.
     */
    public static final int signInToolbarTitle = com.jalromex.popjam.R.string.sign_in_toolbar_title;

    public static final int forgotPwdToolbarTitle = com.jalromex.popjam.R.string.forgot_password_toolbar_title;

    // Settings screens: parent and update email, delete account.
    public static final int parent_email_toolbar_title = com.jalromex.popjam.R.string.parent_email_toolbar_title;
    public static final int parent_email_legal_text = com.jalromex.popjam.R.string.parent_email_legal_text;
    public static final int parent_email_hint = com.jalromex.popjam.R.string.parent_email_hint;
    public static final int update_email_toolbar_title = com.jalromex.popjam.R.string.update_email_toolbar_title;
    public static final int update_email_legal_text = com.jalromex.popjam.R.string.update_email_legal_text;
    public static final int update_email_hint = com.jalromex.popjam.R.string.update_email_hint;
    public static final int delete_account_error = com.jalromex.popjam.R.string.delete_account_error;
    public static final int delete_account_icon = com.jalromex.popjam.R.string.delete_account_icon;
    public static final int delete_account_title = com.jalromex.popjam.R.string.delete_account_title;
    public static final int delete_account_ok = com.jalromex.popjam.R.string.delete_account_ok;
    public static final int delete_account_cancel_label = com.jalromex.popjam.R.string.delete_account_cancel_label;
    public static final int delete_account_email_label = com.jalromex.popjam.R.string.delete_account_email_label;
    public static final int delete_account_email = com.jalromex.popjam.R.string.delete_account_email;

    // Settings screen: toolbar, copied id toast, parent email already captured.
    public static final int settingsToolbarTitle = com.jalromex.popjam.R.string.settings_toolbar_title;
    /**
     * The field names here differ from the resource names, which carry a settings_ prefix.
     */
    public static final int userIdCopied = com.jalromex.popjam.R.string.settings_user_id_copied;
    public static final int parentEmailCapturedBody = com.jalromex.popjam.R.string.settings_parent_email_captured_body;

    static {
        // Runs once when the class initializes, before any field of it is read from outside.
        firstId = 2131820549;
        secondId = 2131820552;
    }

}
