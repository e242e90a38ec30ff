/*
 * Exception carrying an error body, used as both its property and message.
 */
package app.errors

class ApiErrorException(val errorBody: String) : ApiException(errorBody)
