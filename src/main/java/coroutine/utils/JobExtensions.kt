package coroutine.utils

import kotlinx.coroutines.Job

/**
 * if Job is not null, cancel it
 */
fun Job?.cancelJob() = this?.run { cancel() }
