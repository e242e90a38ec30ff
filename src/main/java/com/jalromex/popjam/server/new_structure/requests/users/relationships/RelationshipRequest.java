/*
 * Resolves relationship records for one or more user ids by combining a local cache with the
 * server. getCachedOrRefresh asks RelationshipsCacheReader which ids are cached and fetches only
 * the missing ones. It then merges them in and passes them to RelationshipCacheWriter.
 * refreshAndCache skips the cache read and fetches every id again. Result maps are keyed by the
 * id's string value.
 */
package com.jalromex.popjam.server.new_structure.requests.users.relationships;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.UserId;
import com.jalromex.jellychat.UserRelationship;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipCacheResult;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipCacheWriter;
import com.jalromex.popjam.server.new_structure.requests.users.relationships.cache.RelationshipsCacheReader;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.Map;

public final class RelationshipRequest {

    private final RelationshipsCacheReader mCacheReader;
    private final RelationshipCacheWriter mCacheWriter;
    private final ImmutableList<UserId> mUserIds;
    private final PJThriftClient mJcThriftClient;
    private final Context mContext;

    public RelationshipRequest(final Context pContext, final List<UserId> pUserId) {
        // Both constructors reject a null context or null ids up front. The list form hands the
        // caller's list to the reader unchanged but stores an immutable copy in mUserIds;
        // ImmutableList.copyOf rejects a null element.
        Preconditions.checkNotNull(pContext, "pContext cannot be null");
        Preconditions.checkNotNull(pUserId, "pUserId cannot be null");
        mContext = pContext;
        mCacheReader = new RelationshipsCacheReader(pUserId);
        mCacheWriter = new RelationshipCacheWriter();
        mJcThriftClient = JCApp.getThriftClient();
        mUserIds = ImmutableList.copyOf(pUserId);
    }

    public RelationshipRequest(final Context pContext, final UserId pUserId) {
        Preconditions.checkNotNull(pContext, "pContext cannot be null");
        Preconditions.checkNotNull(pUserId, "pUserId cannot be null");
        mContext = pContext;
        // The single id is wrapped in a one-element list so both constructors drive the same
        // reader.
        mCacheReader = new RelationshipsCacheReader(Lists.newArrayList(pUserId));
        mCacheWriter = new RelationshipCacheWriter();
        mJcThriftClient = JCApp.getThriftClient();
        mUserIds = ImmutableList.of(pUserId);
    }

    public ListenableFuture<Boolean> deleteCachedItem() {
        return null;
    }

    public Optional<Map<String, UserRelationship>> getFromCacheOnly() {
        return null;
    }


    public ListenableFuture<Map<String, UserRelationship>> getCachedOrRefresh() {
        // Example: for ids a, b and c where only b is uncached, the cache result is {a, c} plus
        // [b]. Only b goes to the server, and the final map holds all three. When nothing is
        // missing, including an empty id list, no server call is made.
        ListenableFuture<RelationshipCacheResult> cacheResult = mCacheReader.runRequest();
        return Futures.transformAsync(cacheResult, pRelationshipCacheResult -> {
            // Check whether any users are missing from the cache
            if (pRelationshipCacheResult.mUsersNotInCache.size() > 0) {
                // If we are missing relationships then get the relationships from the server
                ListenableFuture<Map<String, UserRelationship>> serverResult = mJcThriftClient.getRelationships(pRelationshipCacheResult.mUsersNotInCache);
                // Merge the server result into the cached relationships
                return Futures.transform(serverResult, pStringUserRelationshipMap -> {
                    // Server entries overwrite cached ones under the same key; the returned map is
                    // the reader's own map, changed in place.
                    pRelationshipCacheResult.mUsersInCache.putAll(pStringUserRelationshipMap);
                    // The cache writes are started but not awaited, so the map is returned before
                    // they finish. A failed write does not fail this future.
                    mCacheWriter.cacheResult(pStringUserRelationshipMap);
                    return pRelationshipCacheResult.mUsersInCache;
                }, MoreExecutors.directExecutor());
            } else {
                // No server lookup necessary
                return Futures.immediateFuture(pRelationshipCacheResult.mUsersInCache);
            }
        }, MoreExecutors.directExecutor());
    }

    public ListenableFuture<Map<String, UserRelationship>> refreshAndCache() {
        ListenableFuture<Map<String, UserRelationship>> serverResult = mJcThriftClient.getRelationships(mUserIds);
        // Here the future completes only after every fetched entry has been written. It fails if
        // the fetch or any write fails.
        return Futures.transformAsync(serverResult, mCacheWriter::cacheResult, MoreExecutors.directExecutor());
    }
}
