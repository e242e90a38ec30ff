/*
 * Bridges an OkHttp call to a suspended coroutine: the callback resumes the continuation with the
 * response or the error, and invoking this object cancels the call.
 */
package app.imagepipeline

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

internal class CallResumer(
    private val call: Call,
    private val continuation: CancellableContinuation<Response>
) : Callback, (Throwable?) -> Unit {

    override fun onFailure(call: Call, e: IOException) {
        // Failures that follow cancellation are dropped, so a cancelled continuation is never
        // resumed.
        if (call.isCanceled()) return

        continuation.resumeWithException(e)
    }

    override fun invoke(cause: Throwable?) {
        runCatching {
            call.cancel()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }
}
