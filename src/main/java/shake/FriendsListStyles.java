package shake;

import com.jalromex.popjam.R;

/** Layouts of the groups header views (toolbar, communities strip), by the names the views inflate them under. */
public final class FriendsListStyles {
    public static final int groupsToolbar = R.layout.groups_toolbar;
    public static final int communityView = R.layout.view_user_communities;

    private FriendsListStyles() {}
}
