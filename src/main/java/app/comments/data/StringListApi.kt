/*
 * Declares a suspend use case that takes no input and returns strings.
 */
package app.comments.data

import app.network.SuspendUseCase

interface StringListApi : SuspendUseCase<Unit, List<String>>
