package shake;

import com.jalromex.popjam.R;

/** View ids that the groups header views look up. */
public final class ResourceIds {
    public static final int cardCountHeaderView = R.id.card_count_header_view;
    public static final int userGroupView = R.id.user_group_view;
    public static final int userCommunitiesView = R.id.user_communities_view;
    public static final int recyclerView = R.id.recycler_view;

    private ResourceIds() {}
}
