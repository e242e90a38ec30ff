package com.jalromex.popjam.server.new_structure.requests.users.relationships.cache;

import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserRelationship;

import java.util.HashMap;
import java.util.List;

/** What a cache read found: the relationships kept, by user id, and the users it had none for. */
public final class RelationshipCacheResult {

    public final HashMap<String, UserRelationship> mUsersInCache;
    public final List<UserId> mUsersNotInCache;

    public RelationshipCacheResult(HashMap<String, UserRelationship> usersInCache, List<UserId> usersNotInCache) {
        mUsersInCache = usersInCache;
        mUsersNotInCache = usersNotInCache;
    }
}
