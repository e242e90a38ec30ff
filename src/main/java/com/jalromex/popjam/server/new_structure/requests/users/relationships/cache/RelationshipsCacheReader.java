/*
 * Looks up a cached relationship for each user id and splits the ids into two groups: those found,
 * mapped by id string, and those missing. Both are returned together as a RelationshipCacheResult.
 */
package com.jalromex.popjam.server.new_structure.requests.users.relationships.cache;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserRelationship;

import com.google.common.base.Preconditions;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import executors.BackgroundExecutor;
import storage.CacheManager;

public final class RelationshipsCacheReader {

    private final List<UserId> mUserIds;

    public RelationshipsCacheReader(List<UserId> pUserIds) {
        mUserIds = pUserIds;
    }

    public ListenableFuture<RelationshipCacheResult> runRequest() {
        // Lists.transform gives a lazy view, so the reads start when allAsList copies it. A null
        // id throws NullPointerException at that point, before any future is returned.
        List<ListenableFuture<UserRelationship>> relationshipList = Lists.transform(mUserIds, pInput -> {
            Preconditions.checkNotNull(pInput);
            return CacheManager.reader().read(pInput.getValue(), UserRelationship.class);
        });
        ListenableFuture<List<UserRelationship>> listenableFutureResults = Futures.allAsList(relationshipList);
        // allAsList keeps input order, so index i matches each result to mUserIds, and a null
        // result means not cached. For ids [a, b] reading [r, null], a maps to r and b is listed
        // as missing. A duplicate id keeps only one map entry. This step runs on the cache
        // executor.
        return Futures.transform(listenableFutureResults, pUserRelationships -> {
            Preconditions.checkNotNull(pUserRelationships);
            List<UserId> usersNotInCache = new ArrayList<>();
            HashMap<String, UserRelationship> usersInCache = new HashMap<>();
            int i = 0;
            for (UserRelationship userRelationship : pUserRelationships) {
                if (userRelationship == null) {
                    usersNotInCache.add(mUserIds.get(i));
                } else {
                    usersInCache.put(mUserIds.get(i).getValue(), userRelationship);
                }
                i++;
            }
            return new RelationshipCacheResult(usersInCache, usersNotInCache);
        }, BackgroundExecutor.forCache());
    }
}
