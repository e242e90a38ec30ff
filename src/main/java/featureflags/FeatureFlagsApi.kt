/*
 * Declares a suspending use case that turns a Platform into a flags response string.
 */
package featureflags

import app.network.SuspendUseCase
import app.platform2.Platform

interface FeatureFlagsApi : SuspendUseCase<Platform, String>
