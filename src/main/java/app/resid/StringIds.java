package app.resid;

public final class StringIds {

    public static final int firstId;

    public static final int secondId;

    static {
        firstId = 2131820549;
        secondId = 2131820552;
    }

}
