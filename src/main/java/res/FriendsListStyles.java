package res;

/** Layouts of the feed pieces, by the names the views inflate them under. */
public final class FriendsListStyles {
    public static final int rejamCooldownDialog = R.layout.rejam_cooldown_dialog;
    /** Edit-mode preview of the group lists: the list they inflate. */
    public static final int groupsListPreview = R.layout.recycler;
    public static final int userGroupView = R.layout.user_group_view;

    private FriendsListStyles() {}
}
