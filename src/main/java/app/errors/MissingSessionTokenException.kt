/*
 * Exception with a fixed message reporting a missing session token.
 */
package app.errors

class MissingSessionTokenException : Exception(
    "Error: Missing session token"
)
