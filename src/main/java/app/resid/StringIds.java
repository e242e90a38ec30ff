package app.resid;

public final class StringIds {

    public static final int firstId;

    public static final int secondId;

    public static final int signInToolbarTitle = com.jalromex.popjam.R.string.sign_in_toolbar_title;

    public static final int forgotPwdToolbarTitle = com.jalromex.popjam.R.string.forgot_password_toolbar_title;

    static {
        firstId = 2131820549;
        secondId = 2131820552;
    }

}
