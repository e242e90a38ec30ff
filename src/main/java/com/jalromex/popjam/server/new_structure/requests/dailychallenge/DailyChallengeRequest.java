/*
 * Supplies the server call for a cached daily-challenge request. The superclass gets the fixed key
 * "DailyChallengeRequest" and the response type, and getServerResult hands back the future from
 * the app-wide Thrift client.
 */
package com.jalromex.popjam.server.new_structure.requests.dailychallenge;

import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.jellychat.GetDailyChallengeResponse;
import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.server.new_structure.requests.thrift.AbstractPJCachedRequest;
import com.jalromex.popjam.server.new_structure.requests.thrift.PJThriftClient;

/**
 * Thrift request for a Daily Challenge
 */
public final class DailyChallengeRequest extends AbstractPJCachedRequest<GetDailyChallengeResponse> {

    // ********************* Constants and Fields **************************

    private final PJThriftClient mJcThriftClient;

    // ********************* Constructors **************************

    public DailyChallengeRequest() {
        super("DailyChallengeRequest", GetDailyChallengeResponse.class);
        // The client is fetched once here, so every later call on this instance goes through the
        // same client.
        mJcThriftClient = JCApp.getThriftClient();
    }

    // ********************** Helper **************************

    @Override
    protected ListenableFuture<GetDailyChallengeResponse> getServerResult() {
        return mJcThriftClient.getDailyChallenge();
    }
}
