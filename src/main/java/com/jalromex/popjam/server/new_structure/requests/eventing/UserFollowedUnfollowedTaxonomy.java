package com.jalromex.popjam.server.new_structure.requests.eventing;

/**
 * Where a user was followed or unfollowed (the screen or area of the follow button), reported with
 * the follow and unfollow events.
 */
public final class UserFollowedUnfollowedTaxonomy {

    private final String area;

    public UserFollowedUnfollowedTaxonomy(String area) {
        this.area = area;
    }

    @Override
    public String toString() {
        return area;
    }
}
