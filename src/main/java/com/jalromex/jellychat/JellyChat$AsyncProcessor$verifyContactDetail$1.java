/*
 * Callback slot for an asynchronous verifyContactDetail result, holding the owning handler, the
 * AsyncFrameBuffer, the AsyncProcessFunction and one request's sequence id.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;

import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class JellyChat$AsyncProcessor$verifyContactDetail$1 implements AsyncMethodCallback<VerifyContactDetailResponse> {
    JellyChat.AsyncProcessor.verifyContactDetail this$0;
    AsyncFrameBuffer val$fb;
    AsyncProcessFunction val$fcall;
    int val$seqid;
}
