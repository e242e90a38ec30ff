package common;

/** Layouts of the shared search and input views, by the names the views inflate them under. */
public final class FriendsListStyles {
    public static final int icon_text = R.layout.icon_text;
    public static final int search_results_layout = R.layout.search_results_layout;
    public static final int friends_list_view = R.layout.view_friends_list;
    public static final int text_input_view = R.layout.text_input_view;

    private FriendsListStyles() {}
}
