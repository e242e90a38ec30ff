package relationships;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.jalromex.jellychat.FollowUserResponse;
import com.jalromex.jellychat.UnfollowUserResponse;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.eventing.UserFollowedUnfollowedTaxonomy;
import com.jalromex.popjam.server.new_structure.requests.thrift.CrashLoggingCallback;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipCacheWriter;
import com.jalromex.popjam.server.requests.eventing.Eventing;

import java.util.Collections;
import java.util.Map;

import profile.FollowContext;

/**
 * One user's relationship with the current user, in the map that RelationshipRequest returns
 * (keyed by user id): whether the current user follows or blocks them, and following or
 * unfollowing them. follow and unfollow send the request through the Thrift client, put the new
 * state into the map and the relationship cache (so the next check and the next load see it), and
 * report the event with the taxonomy.
 */
public final class RelationshipActions {

    private final FollowContext user;
    private final UserFollowedUnfollowedTaxonomy taxonomy;

    public RelationshipActions(FollowContext user, UserFollowedUnfollowedTaxonomy taxonomy) {
        this.user = user;
        this.taxonomy = taxonomy;
    }

    public boolean isFollowing(Map<String, UserRelationship> relationships) {
        UserRelationship relationship = relationships.get(key());
        return relationship != null && relationship.isFollowingSet()
                && Boolean.TRUE.equals(relationship.getFieldValue(UserRelationship._Fields.IS_FOLLOWING));
    }

    public boolean isBlocked(Map<String, UserRelationship> relationships) {
        UserRelationship relationship = relationships.get(key());
        return relationship != null && relationship.isBlockedSet() && relationship.isBlocked();
    }

    public void follow(Context context, Map<String, UserRelationship> relationships) {
        Futures.addCallback(JCApp.getThriftClient().followUser(user.getTargetUserId()), new CrashLoggingCallback<FollowUserResponse>() {
            @Override
            public void onSuccess(FollowUserResponse result) {
            }
        }, MoreExecutors.directExecutor());
        setFollowing(relationships, true);
        Eventing.INSTANCE.userFollowed(key(), taxonomy);
    }

    public void unfollow(Context context, Map<String, UserRelationship> relationships) {
        Futures.addCallback(JCApp.getThriftClient().unfollowUser(user.getTargetUserId()), new CrashLoggingCallback<UnfollowUserResponse>() {
            @Override
            public void onSuccess(UnfollowUserResponse result) {
            }
        }, MoreExecutors.directExecutor());
        setFollowing(relationships, false);
        Eventing.INSTANCE.userUnfollowed(key(), taxonomy);
    }

    private void setFollowing(Map<String, UserRelationship> relationships, boolean following) {
        UserRelationship relationship = relationships.get(key());
        if (relationship == null) {
            relationship = new UserRelationship();
            relationships.put(key(), relationship);
        }
        relationship.setFieldValue(UserRelationship._Fields.IS_FOLLOWING, following);
        new RelationshipCacheWriter().cacheResult(Collections.singletonMap(key(), relationship));
    }

    private String key() {
        return user.getTargetUserId().getValue();
    }
}
