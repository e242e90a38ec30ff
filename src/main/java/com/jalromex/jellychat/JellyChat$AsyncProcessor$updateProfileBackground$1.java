/*
 * Callback slot for an asynchronous updateProfileBackground result, holding the owning handler,
 * the AsyncFrameBuffer, the AsyncProcessFunction and the sequence id of that one request.
 */
package com.jalromex.jellychat;

import org.apache.thrift.AsyncProcessFunction;
import org.apache.thrift.async.AsyncMethodCallback;

import org.apache.thrift.server.AbstractNonblockingServer.AsyncFrameBuffer;

class JellyChat$AsyncProcessor$updateProfileBackground$1 implements AsyncMethodCallback<UpdateProfileBackgroundResponse> {
    JellyChat.AsyncProcessor.updateProfileBackground this$0;
    AsyncFrameBuffer val$fb;
    AsyncProcessFunction val$fcall;
    int val$seqid;
}
