/*
 * Returns a new random UUID as a string for the preference-backed id stores.
 */
package identity

import java.util.UUID

internal fun generateUuid(): String = UUID.randomUUID().toString()
