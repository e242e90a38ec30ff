package app.friends.api

import app.alerts.model.UserPage
import app.network.SuspendUseCase

/**
 * Takes a user id and returns that user's top friends.
 */
interface TopFriendsApi : SuspendUseCase<String, UserPage>
