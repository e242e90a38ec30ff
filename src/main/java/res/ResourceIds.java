package res;

/** View ids that the feed pieces look up. */
public final class ResourceIds {
    public static final int countdownTimer = R.id.countdown_timer;
    public static final int okButton = R.id.ok_button;
    public static final int userGroupRecycler = R.id.user_group_recycler;

    private ResourceIds() {}
}
