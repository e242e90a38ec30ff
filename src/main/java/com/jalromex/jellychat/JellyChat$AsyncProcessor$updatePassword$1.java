/*
 * Callback slot for an asynchronous updatePassword result, keeping the owning handler, its
 * AsyncFrameBuffer, the AsyncProcessFunction and the request's sequence id together.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;

import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class JellyChat$AsyncProcessor$updatePassword$1 implements AsyncMethodCallback<UpdatePasswordResponse> {
    JellyChat.AsyncProcessor.updatePassword this$0;
    AsyncFrameBuffer val$fb;
    AsyncProcessFunction val$fcall;
    int val$seqid;
}
