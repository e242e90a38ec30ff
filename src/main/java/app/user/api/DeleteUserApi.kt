/*
 * Suspend use case with Any input, declaring no members of its own.
 */
package app.user.api

import app.network.SuspendUseCase

interface DeleteUserApi: SuspendUseCase<Any, Unit>
