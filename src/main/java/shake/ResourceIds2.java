package shake;

import com.jalromex.popjam.R;

/** Texts of the parent email form, by the names the form reads them under. */
public final class ResourceIds2 {
    public static final int parentEmailInfo = R.string.parent_email_info;

    private ResourceIds2() {}
}
