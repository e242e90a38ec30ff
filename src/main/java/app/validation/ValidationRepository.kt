/*
 * Declares suspend validation calls for five input fields. Email returns an InputStatus, and the
 * other four return a UsernameStatus that can report length errors.
 */
package app.validation

import app.state2.InputStatus
import app.state2.UsernameStatus

interface ValidationRepository {
    suspend fun validateGroupName(groupName: String): UsernameStatus
    suspend fun validateUsername(username: String): UsernameStatus
    suspend fun validateRobloxId(robloxId: String): UsernameStatus
    suspend fun validateEmail(email: String): InputStatus
    suspend fun validateMinecraftId(minecraftId: String): UsernameStatus
}
