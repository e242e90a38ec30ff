package response

/**
 * The response a network call gave, as an interceptor chain carries it.
 */
interface NetworkResponse
