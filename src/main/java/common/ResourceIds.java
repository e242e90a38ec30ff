/*
 * Copies ten R.id values into constants of the same names, one per view in the app's layouts, so
 * renaming a layout id means changing the matching line here.
 */
package common;

import com.jalromex.popjam.R;

/** View ids that the shared search and text input views look up. */
public final class ResourceIds {
    /**
     * The only id here that is not part of the text input view.
     */
    public static final int friends_recycler_view = R.id.friends_recycler_view;
    public static final int text_input_char_count = R.id.text_input_char_count;
    public static final int text_input_submit_button = R.id.text_input_submit_button;
    public static final int text_input_submit_spinner = R.id.text_input_submit_spinner;
    public static final int text_input_submit_icon = R.id.text_input_submit_icon;
    public static final int text_input_close_button = R.id.text_input_close_button;
    public static final int text_input_error = R.id.text_input_error;
    public static final int text_input_edit_text = R.id.text_input_edit_text;
    public static final int text_input_title = R.id.text_input_title;
    public static final int text_input_description = R.id.text_input_description;

    /**
     * The private constructor keeps this a holder of constants that is never instantiated.
     */
    private ResourceIds() {}
}
