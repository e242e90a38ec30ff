/*
 * Implements DeleteUserApi around the Connection supplied at construction.
 */
package app.user.api

import app.network2.Connection

class ProfileApi(private val connection: Connection) : DeleteUserApi
