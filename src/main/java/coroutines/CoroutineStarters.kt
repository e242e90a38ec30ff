/*
 * Turns suspending lambdas into coroutines through CoroutineIntrinsics, each given the completion
 * that receives its final result. createCoroutine returns an unstarted continuation wrapped in
 * SafeContinuation with the undecided marker. The startCoroutine overloads instead resume the
 * intercepted continuation at once with Unit, which starts the body.
 */
package coroutines

import intrinsics.CoroutineIntrinsics

public fun <R, T> ((R, Continuation<T>) -> Any?).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> =
    SafeContinuation(
        CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(this, receiver, completion)),
        CoroutineIntrinsics.undecided()
    )

public fun <T> ((Continuation<T>) -> Any?).startCoroutine(
    completion: Continuation<T>
) {
    CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(this, completion)).resumeWith(Result.success(Unit))
}

public fun <R, T> ((R, Continuation<T>) -> Any?).startCoroutine(receiver: R, completion: Continuation<T>) {
    CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createUnintercepted(this, receiver, completion)).resumeWith(Result.success(Unit))
}
