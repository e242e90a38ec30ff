/*
 * Declares a suspend use case that accepts any input and produces a SearchMap.
 */
package app.user.api

import app.alerts.model.SearchMap
import app.network.SuspendUseCase

interface AnyInputApi : SuspendUseCase<Any, SearchMap>
