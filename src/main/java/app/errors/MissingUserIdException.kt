/*
 * Exception with a fixed message reporting a missing userId parameter.
 */
package app.errors

class MissingUserIdException : Exception("Error: Missing userId parameter")
