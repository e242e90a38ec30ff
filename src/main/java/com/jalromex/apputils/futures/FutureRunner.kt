package com.jalromex.apputils.futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors

/**
 * Runs named requests: while a request of one name is still running, asking again under that
 * name gets the running future instead of starting a second request. A name is free again once
 * its future has finished, whether it succeeded, failed or was cancelled.
 */
object FutureRunner {

    private val running = HashMap<String, ListenableFuture<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> submit(name: String, start: () -> ListenableFuture<T>): ListenableFuture<T> {
        synchronized(running) {
            running[name]?.let { if (!it.isDone) return it as ListenableFuture<T> }
            val future = start()
            running[name] = future
            future.addListener({
                synchronized(running) {
                    if (running[name] === future) running.remove(name)
                }
            }, MoreExecutors.directExecutor())
            return future
        }
    }
}
