/*
 * Base class for like implementations; it adds nothing to the use case contract.
 */
package feeditem

abstract class AbstractLikeFeedItemApi : LikeFeedItemUseCase
