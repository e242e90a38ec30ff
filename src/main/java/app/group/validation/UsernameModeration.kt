/*
 * A suspending use case that maps a username string to a NameCheck.
 */
package app.group.validation

import app.alerts.model.NameCheck
import app.network.SuspendUseCase

interface UsernameModeration : SuspendUseCase<String, NameCheck>
