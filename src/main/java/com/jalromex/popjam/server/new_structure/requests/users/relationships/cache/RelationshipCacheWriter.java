/*
 * Writes each relationship in the map to CacheManager under its key. Once every write has
 * finished, it resolves to the same map it was given.
 */
package com.jalromex.popjam.server.new_structure.requests.users.relationships.cache;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserRelationship;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import storage.CacheManager;

public class RelationshipCacheWriter {

    public ListenableFuture<Map<String, UserRelationship>> cacheResult(Map<String, UserRelationship> pMap) {
        List<ListenableFuture<Boolean>> resultList = new ArrayList<>(pMap.entrySet().size());
        for (Map.Entry<String, UserRelationship> entry : pMap.entrySet()) {
            resultList.add(CacheManager.writer().write(entry.getKey(), entry.getValue()).result);
        }
        // allAsList fails if any write fails; the Boolean results are otherwise ignored, and an
        // empty map completes at once.
        ListenableFuture<List<Boolean>> allResults = Futures.allAsList(resultList);
        return Futures.transform(allResults, pBooleans -> pMap, com.google.common.util.concurrent.MoreExecutors.directExecutor());
    }
}
