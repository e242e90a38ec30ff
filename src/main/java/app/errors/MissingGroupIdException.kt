/*
 * Exception with a fixed message reporting a missing groupId parameter.
 */
package app.errors

class MissingGroupIdException : Exception("Error: Missing groupId parameter")
